// Stand-in for an obfuscated library name: dagger.android.HasAndroidInjector.
package injection;

public interface HasInjector extends dagger.android.HasAndroidInjector {
}
