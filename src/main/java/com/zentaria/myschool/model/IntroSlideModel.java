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
	 * Takes title then subtitle; slideSutTitle is stored in slideSubTitle, with no null check.
	 */
	public IntroSlideModel(String slideTitle, String slideSutTitle) {
		this.slideTitle = slideTitle;
		this.slideSubTitle = slideSutTitle;
	}

}
