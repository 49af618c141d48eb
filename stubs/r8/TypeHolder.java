// Stand-in for an obfuscated library name: Gson's TypeToken, captured from the subclass's type
// argument.
package r8;

import com.google.gson.reflect.TypeToken;

public class TypeHolder<T> extends TypeToken<T> {
    protected TypeHolder() {
        super();
    }
}
