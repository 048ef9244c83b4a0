package app.ui.binding;

/**
 * Injects the image viewer fragment (ImageGalleryItemFragment). It has no injected fields, so the
 * component only has to be present.
 */
public interface ImageViewerComponent {
}
