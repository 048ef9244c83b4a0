/*
 * The playback states that MediaStatus reports, Idle by default.
 */
package media

enum class PlayerStatus {
    Idle,
    Buffering,
    Ready,
    Playing,
    Stopped,
}
