package nl.selsaren.pubble.dialogs.ui

/**
 * The answer that ConfirmationBottomSheetDialogFragment returns under the caller's request key.
 */
enum class ConfirmationType {
  POSITIVE,
  NEGATIVE
}
