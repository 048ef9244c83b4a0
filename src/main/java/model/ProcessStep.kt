package model

/**
 * The steps an issue package goes through on the device, in order.
 */
enum class ProcessStep {
    DOWNLOAD,
    EXTRACT,
    STORE,
}
