package app.ui.binding;

/**
 * Injects the image link dialog (ImageLinkDialogFragment). It has no injected fields, so the
 * component only has to be present.
 */
public interface ImageLinkDialogComponent {
}
