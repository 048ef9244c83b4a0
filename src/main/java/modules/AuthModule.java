package modules;

import app.config.AccountType;

/**
 * Hilt module of the sign-in: picks the OAuth flow and the token provider by the configured
 * account type (AppComponent's cases 51 and 62).
 */
public final class AuthModule {

    /**
     * The when-mapping of AccountType that case 62 switches on: Basic gives 1 (no token provider),
     * OAuthExternal gives 2 (the AppAuth token provider).
     */
    public static final class SwitchMaps {
        public static final int[] $SwitchMap$app$config$AccountType;

        static {
            int[] map = new int[AccountType.values().length];
            map[AccountType.Basic.ordinal()] = 1;
            map[AccountType.OAuthExternal.ordinal()] = 2;
            $SwitchMap$app$config$AccountType = map;
        }
    }
}
