package startup;

/**
 * Hilt module that builds the reader and the audio player when the application is injected (AppComponent.inject).
 */
public final class FlowBuilder {
}
