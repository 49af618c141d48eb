// Stand-in for an obfuscated library name: Gson's TypeToken, captured from the subclass's type
// argument.
package json;

import com.google.gson.reflect.TypeToken;

public class TypeReference<T> extends TypeToken<T> {
    protected TypeReference() {
        super();
    }
}
