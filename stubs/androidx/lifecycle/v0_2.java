// Stands in for AndroidX's ViewModelProvider under the obfuscated name androidx.lifecycle.v0_2;
// b_2 is its Factory.
package androidx.lifecycle;

public final class v0_2 {
  private v0_2() {}

  public interface b_2 extends ViewModelProvider.Factory {
  }
}
