// Stand-in for an obfuscated library name: dagger.android.DaggerApplication.
package injection;

public abstract class InjectingApplication extends dagger.android.DaggerApplication {
}
