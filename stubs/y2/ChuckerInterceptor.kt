// Stands in for Chucker's ChuckerInterceptor under the name y2.ChuckerInterceptor, built over the
// collector that y2.a_2 holds.
package y2

import android.content.Context
import okhttp3.Interceptor

class ChuckerInterceptor(context: Context, collector: a_2) :
    Interceptor by com.chuckerteam.chucker.api.ChuckerInterceptor(context, collector.collector)
