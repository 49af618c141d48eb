// Stand-in for an obfuscated library name: dagger.android.support.DaggerFragment.
package injection;

public abstract class InjectingFragment extends dagger.android.support.DaggerFragment {
}
