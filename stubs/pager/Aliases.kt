// Stands in for the pager's name: androidx ViewPager.
package pager

typealias PagerView = androidx.viewpager.widget.ViewPager
