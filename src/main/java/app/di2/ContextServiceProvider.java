package app.di2;

import android.content.Context;

import jq.e_2;
import jq.j_2;
import mq.a_2;
import yp.b_2;

/**
 * Unlike the other providers here, this one takes no module; it always uses the static
 * CollectorModule.instance.
 */
public final class ContextServiceProvider implements e_2<b_2> {
  private final a_2<Context> contextProvider;

  public ContextServiceProvider(a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ContextServiceProvider create(a_2<Context> contextProvider) {
    return new ContextServiceProvider(contextProvider);
  }

  public static b_2 provideService(Context context) {
    // That shared instance is called again on every invocation, with the Context passed in.
    return j_2.f(CollectorModule.Provider.provideCollector(context));
  }

  @Override
  public b_2 get() {
    return provideService(contextProvider.get());
  }
}
