package com.rd.app.crop;

/**
 * State of a crop shared with CropImageView: whether the result is being saved (touches are
 * ignored), whether the user still has to pick one of several highlights, and the highlight picked
 * as the crop.
 */
public class CropState {
	public boolean saving;
	public boolean waitingToPick;
	public HighlightView crop;
}
