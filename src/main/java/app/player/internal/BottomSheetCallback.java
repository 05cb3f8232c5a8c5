package app.player.internal;

/**
 * Declares no fields or methods.
 */
public final class BottomSheetCallback {
}
