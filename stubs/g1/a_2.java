// Stands in for AndroidX's ViewBinding interface under the obfuscated name g1.a_2.
package g1;

import androidx.viewbinding.ViewBinding;

public interface a_2 extends ViewBinding {
}
