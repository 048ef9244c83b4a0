package app.config

/**
 * The devices a page component is meant for (componentSettings.displayType): a component is shown
 * when it is for Any device or for the kind the device configuration reports.
 */
enum class ConsentConfig {
    Any,
    Phone,
    Tablet,
}
