// Stand-in for ijkplayer (tv.danmaku.ijk.media.player.IjkLibLoader), not served: the native library
// loader type that IjkMediaPlayer.loadLibrariesOnce takes.
package tv.danmaku.ijk.media.player;

public interface IjkLibLoader {
    void loadLibrary(String libName) throws UnsatisfiedLinkError, SecurityException;
}
