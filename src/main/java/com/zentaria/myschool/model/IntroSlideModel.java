package com.zentaria.myschool.model;

public class IntroSlideModel {


	String slideTitle;
	String slideSubTitle;


	public String getSlideSubTitle() {
		return slideSubTitle;
	}

	public String getSlideTitle() {
		return slideTitle;
	}

	public void setSlideSubTitle(String slideSubTitle) {
		this.slideSubTitle = slideSubTitle;
	}

	public void setSlideTitle(String slideTitle) {
		this.slideTitle = slideTitle;
	}

	/**
	 * Takes title then subtitle; the subtitle is stored with no null check.
	 */
	public IntroSlideModel(String slideTitle, String slideSubTitle) {
		this.slideTitle = slideTitle;
		this.slideSubTitle = slideSubTitle;
	}

}
