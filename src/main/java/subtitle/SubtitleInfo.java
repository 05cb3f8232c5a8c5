package subtitle;

/**
 * Subtitle track details attached to a play list item; the player reads none of them yet.
 */
public class SubtitleInfo {
}
