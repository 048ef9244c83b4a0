package app.consent.pubble;

/**
 * The injector of the consent activity (PubbleConsentActivity) that the activity component
 * (app.di.BaseHost) implements. The activity has no injected fields, so it declares nothing.
 */
public interface ConsentHost {
}
