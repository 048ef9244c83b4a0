package solrolio.ui;

/**
 * The injector that HiltSolroLioPagerFragment casts its fragment component to; the pager fragment
 * has no injected fields.
 */
public interface CustomProperty {
}
