package app.ui.binding;

/**
 * Injects the image gallery dialog (ImageGalleryDialogFragment). It has no injected fields, so the
 * component only has to be present.
 */
public interface ImageGalleryDialogComponent {
}
