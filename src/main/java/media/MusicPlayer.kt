package media

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri

/**
 * Plays one raw sound of the app for the sound tests: on the loudspeaker (speaker = true) or on
 * the earpiece (speaker = false, as in a call). onDone runs when the sound has played to its end.
 */
class MusicPlayer(private val rawId: Int, private val onDone: (MusicPlayer) -> Unit) {
    private var player: MediaPlayer? = null
    private var audioManager: AudioManager? = null

    /** Loads the sound for the chosen output; false when it cannot be played. */
    fun prepare(speaker: Boolean, context: Context): Boolean {
        val manager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audioManager = manager
        manager.mode = if (speaker) AudioManager.MODE_NORMAL else AudioManager.MODE_IN_COMMUNICATION
        manager.isSpeakerphoneOn = speaker
        val mediaPlayer = MediaPlayer()
        mediaPlayer.setAudioAttributes(
            AudioAttributes.Builder()
                .setUsage(if (speaker) AudioAttributes.USAGE_MEDIA else AudioAttributes.USAGE_VOICE_COMMUNICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build()
        )
        return try {
            mediaPlayer.setDataSource(context, Uri.parse("android.resource://" + context.packageName + "/" + rawId))
            mediaPlayer.setOnCompletionListener { onDone(this) }
            mediaPlayer.prepare()
            player = mediaPlayer
            true
        } catch (e: Exception) {
            mediaPlayer.release()
            false
        }
    }

    fun start() {
        player?.start()
    }

    /** Stops the sound and gives the output back to normal use. */
    fun stop() {
        player?.let { if (it.isPlaying) it.stop() }
        release()
    }

    fun release() {
        player?.release()
        player = null
        audioManager?.mode = AudioManager.MODE_NORMAL
        audioManager?.isSpeakerphoneOn = false
    }
}
