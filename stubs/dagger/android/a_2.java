// Stands in for dagger-android's AndroidInjector under the obfuscated name dagger.android.a_2;
// a_3 is its Factory.
package dagger.android;

public final class a_2 {
  private a_2() {}

  public interface a_3<T> extends AndroidInjector.Factory<T> {
  }
}
