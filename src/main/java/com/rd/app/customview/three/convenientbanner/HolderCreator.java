package com.rd.app.customview.three.convenientbanner;

/**
 * Makes the page holders of a ConvenientBanner, one per page. createHolder returns a Holder.
 */
public interface HolderCreator {
	Object createHolder();
}
