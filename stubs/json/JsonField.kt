// Stand-in for an obfuscated library name: Gson's SerializedName.
package json

typealias JsonField = com.google.gson.annotations.SerializedName
