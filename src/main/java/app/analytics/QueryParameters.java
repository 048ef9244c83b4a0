/*
 * Holds tracking parameters as name-to-string entries in a HashMap, with typed setters that turn
 * numbers into decimal strings and send codes through PiwikHelper.paramName. Every accessor is
 * synchronized on the instance, so the check and the write in setIfAbsent cannot be split by
 * another thread.
 */
package app.analytics;

import java.util.HashMap;

public final class QueryParameters {
    public final Object map;
    public final int mode;

    public QueryParameters() {
        this.map = new HashMap(14);
        this.mode = 0;
    }

    /**
     * Copies the source's entries into a fresh map and keeps its mode, so later writes to either
     * object leave the other's entries unchanged.
     */
    public QueryParameters(QueryParameters source) {
        this.map = new HashMap(14);
        ((HashMap) this.map).putAll((HashMap) source.map);
        this.mode = source.mode;
    }

    public synchronized String getParam(int trackingParameter) {
        return (String) ((HashMap) this.map).get(PiwikHelper.paramName(trackingParameter));
    }

    public synchronized boolean containsParam(int trackingParameter) {
        return ((HashMap) this.map).containsKey(PiwikHelper.paramName(trackingParameter));
    }

    public synchronized void setIntParam(int trackingParameter, int param) {
        setParam(trackingParameter, Integer.toString(param));
    }

    public synchronized void setLongParam(int trackingParameter, long param) {
        setParam(trackingParameter, Long.toString(param));
    }

    public synchronized void setParam(int trackingParameter, String param) {
        putRaw(PiwikHelper.paramName(trackingParameter), param);
    }

    /**
     * A null value deletes the key, an empty string is ignored and keeps any earlier value, and
     * anything else overwrites. So setParam(3, "") after setParam(3, "a") still reads "a".
     */
    public synchronized void putRaw(String key, String value) {
        if (value == null) {
            ((HashMap) this.map).remove(key);
        } else if (value.length() > 0) {
            ((HashMap) this.map).put(key, value);
        }
    }

    public synchronized void setIntIfAbsent(int trackingParameter, int param) {
        String string;
        string = String.valueOf(param);
        this.setIfAbsent(trackingParameter, string);
    }

    public synchronized void setIfAbsent(int trackingParameter, String param) {
        boolean containsParam;
        containsParam = this.containsParam(trackingParameter);
        if (!containsParam) {
            this.setParam(trackingParameter, param);
        }
    }

    /**
     * Code 11 is "_idts"; a timestamp already present is kept.
     */
    public synchronized void setIdTimestamp(long param) {
        String string;
        string = String.valueOf(param);
        this.setIfAbsent(11, string);
    }
}
