/*
 * Generic over the fragment's DispatchViewModel type, it assigns an Application and three
 * MediaPlayer objects into a RideStatusFragment through static setters.
 */
package ui.base;

import android.app.Application;
import android.media.MediaPlayer;

import app.dispatch.DispatchViewModel;

public final class MediaFragmentMembersInjector<VM extends DispatchViewModel> implements dagger.MembersInjector<RideStatusFragment<VM>> {

    public static <VM extends DispatchViewModel> void injectApplication(RideStatusFragment<VM> instance,
            Application application) {
        instance.application = application;
    }

    /**
     * The backup player is stored in arrivalPlayer, not in a field named after it.
     */
    public static <VM extends DispatchViewModel> void injectBackupPlayer(RideStatusFragment<VM> instance,
            MediaPlayer backupPlayer) {
        instance.arrivalPlayer = backupPlayer;
    }

    public static <VM extends DispatchViewModel> void injectPlayer(RideStatusFragment<VM> instance,
            MediaPlayer player) {
        instance.ridePlayer = player;
    }

    /**
     * injectPlayer fills ridePlayer and this setter fills carPlayer; all three setters take the
     * MediaPlayer type, so passing a player to the wrong one still compiles.
     */
    public static <VM extends DispatchViewModel> void injectMediaPlayer(RideStatusFragment<VM> instance,
                                                    MediaPlayer mediaPlayer) {
        instance.carPlayer = mediaPlayer;
    }

    @Override
    public void injectMembers(RideStatusFragment<VM> instance) {
    }
}
