/*
 * Orders ResultItem objects through ResultOrder.compareResults and treats a null comparison result
 * as equal (0).
 */
package app.sorting;

import app.results.ResultItem;
import app.results.ResultOrder;

import java.util.Comparator;

public final class ResultComparator implements Comparator {
	@Override
	public final int compare(Object obj, Object obj2) {
		Integer order = ResultOrder.compareResults((ResultItem) obj, (ResultItem) obj2);
		return (order == null ? 0 : order.intValue());
	}
}
