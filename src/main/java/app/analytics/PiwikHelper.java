/*
 * Translates integer codes into the query parameter names under which tracking values are stored.
 * QueryParameters passes every code it receives through paramName before it touches its map, so
 * these codes are the only keys that its typed setters and getters can reach.
 */
package app.analytics;

public final class PiwikHelper {
    /**
     * Maps codes 1 to 59 to fixed names, for example 11 to "_idts", which
     * QueryParameters.setIdTimestamp relies on. Each code has its own name, so two codes never
     * collide on one map key.
     */
    public static String paramName(int id) {
        switch (id) {
            case 1: return "idsite";
            case 2: return "rec";
            case 3: return "url";
            case 4: return "action_name";
            case 5: return "_id";
            case 6: return "rand";
            case 7: return "apiv";
            case 8: return "_cvar";
            case 9: return "_idvc";
            case 10: return "_viewts";
            case 11: return "_idts";
            case 12: return "res";
            case 13: return "h";
            case 14: return "m";
            case 15: return "s";
            case 16: return "ua";
            case 17: return "lang";
            case 18: return "uid";
            case 19: return "new_visit";
            case 20: return "uia";
            case 21: return "ts_n";
            case 22: return "ts_v";
            case 23: return "cvar";
            case 24: return "link";
            case 25: return "download";
            case 26: return "search";
            case 27: return "search_cat";
            case 28: return "search_count";
            case 29: return "idgoal";
            case 30: return "revenue";
            case 31: return "cdt";
            case 32: return "c_n";
            case 33: return "c_p";
            case 34: return "c_t";
            case 35: return "c_i";
            case 36: return "e_c";
            case 37: return "e_a";
            case 38: return "e_n";
            case 39: return "e_v";
            case 40: return "e_t";
            case 41: return "ec_id";
            case 42: return "ec_products";
            case 43: return "ec_st";
            case 44: return "ec_tx";
            case 45: return "ec_sh";
            case 46: return "ec_dt";
            case 47: return "_ects";
            case 48: return "ec_items";
            case 49: return "send_image";
            case 50: return "website_id";
            case 51: return "device_id";
            case 52: return "email";
            case 53: return "attributes";
            case 54: return "name";
            case 55: return "value";
            case 56: return "audience_id";
            case 57: return "user_id";
            case 58: return "analytics_visitor_id";
            case 59: return "sh";
            // Any other code ends here, including 0 and negatives. Throwing null raises a
            // NullPointerException, so an unknown code makes every QueryParameters call fail
            // rather than read or write some other key.
            default: throw null;
        }
    }
}
