/*
 * Supplies DepositResultSheets objects through Dagger's Factory interface. One factory object is
 * shared through instance(), while each get or newInstance call builds a new sheet object.
 */
package app.auth2;

import dagger.internal.Factory;

public final class TokenFactory implements Factory<DepositResultSheets> {

    public static TokenFactory instance() {
        return Holder.instance;
    }

    @Override
    public DepositResultSheets get() {
        return newInstance();
    }

    public static DepositResultSheets newInstance() {
        return new DepositResultSheets();
    }

    private static final class Holder {
        private static final TokenFactory instance = new TokenFactory();
    }

}
