/*
 * Holds one note record in the shape its JSON carries. Gson's @SerializedName binds each lowercase
 * key, such as "incidentidselected", to a camel-case field, so the object can be built by Gson or
 * through its 27-argument constructor, then serialized back. Fields are package-private and
 * mutable. Each getter and setter reads or writes its field directly, with no validation, copying
 * or cross-field checks. The "note" key is backed by the field notes, which two accessor pairs
 * share.
 */
package com.zentaria.myschool.model;

import com.google.gson.annotations.SerializedName;

public class NoteCreationModel {

	/**
	 * These flags use Boolean rather than boolean. A key missing from the JSON or a null
	 * constructor argument leaves null, and unboxing such a value into a boolean throws
	 * NullPointerException.
	 */
	@SerializedName("anyinjury")
	Boolean anyInjury;
	@SerializedName("anywitness")
	Boolean anyWitness;
	@SerializedName("classid")
	String classId;
	@SerializedName("classidselected")
	String classIdSelected;
	@SerializedName("details")
	Boolean details;
	@SerializedName("incidentdetails")
	String incidentDetails;
	@SerializedName("incidentid")
	String incidentId;
	@SerializedName("incidentidselected")
	String incidentIdSelected;
	@SerializedName("injurydetails")
	String injuryDetails;
	@SerializedName("location")
	String location;
	/**
	 * The JSON key is "note" although the field is notes. Renaming the field leaves the wire name
	 * unchanged, because the annotation, not the field name, fixes it.
	 */
	@SerializedName("note")
	String notes;
	@SerializedName("notedate")
	String noteDate;
	@SerializedName("noteid")
	String noteId;
	@SerializedName("notetype")
	String noteType;
	@SerializedName("ordermark")
	String orderMark;
	@SerializedName("removeable")
	Boolean removeAble;
	@SerializedName("reportedby")
	String reportedBy;
	@SerializedName("sanction")
	String sanction;
	@SerializedName("show")
	Boolean show;
	@SerializedName("status")
	String status;
	@SerializedName("studentid")
	String studentId;
	@SerializedName("studentsinvolved")
	String studentsInvolved;
	@SerializedName("teacherid")
	String teacherId;
	/**
	 * Carried as a string under the key "value", separate from noteValue below, which is numeric.
	 */
	@SerializedName("value")
	String value;
	@SerializedName("witnessdetails")
	String witnessDetails;
	@SerializedName("year")
	String year;
	/**
	 * This is a primitive int, so it cannot be null. If the JSON lacks "notevalue" the field keeps
	 * 0, which cannot be told apart from an explicit 0.
	 */
	@SerializedName("notevalue")
	int  noteValue;

	public int getNoteValue() {
		return noteValue;
	}

	public void setNoteValue(int noteValue) {
		this.noteValue = noteValue;
	}

	/**
	 * getNotes/setNotes and getNote/setNote further down both read and write this same field, so a
	 * change through either pair is seen by the other.
	 */
	public String getNotes() {
		return notes;
	}
	public void setNotes(String notes) {
		this.notes = notes;
	}

	/**
	 * Arguments are positional and follow the field declaration order. Many String parameters sit
	 * side by side, so swapping two (for example incidentId and incidentIdSelected) still compiles
	 * and silently stores values in the wrong fields. The class has no no-argument constructor, so
	 * Gson does not run this constructor when deserializing, and nothing here acts as a default
	 * for parsed objects.
	 */
	public NoteCreationModel(Boolean anyInjury, Boolean anyWitness, String classId, String classIdSelected, Boolean details, String incidentDetails, String incidentId, String incidentIdSelected, String injuryDetails, String location, String notes, String noteDate, String noteId, String noteType, String orderMark, Boolean removeAble, String reportedBy, String sanction, Boolean show, String status, String studentId, String studentsInvolved, String teacherId, String value, String witnessDetails, String year, int noteValue) {
		this.anyInjury = anyInjury;
		this.anyWitness = anyWitness;
		this.classId = classId;
		this.classIdSelected = classIdSelected;
		this.details = details;
		this.incidentDetails = incidentDetails;
		this.incidentId = incidentId;
		this.incidentIdSelected = incidentIdSelected;
		this.injuryDetails = injuryDetails;
		this.location = location;
		this.notes = notes;
		this.noteDate = noteDate;
		this.noteId = noteId;
		this.noteType = noteType;
		this.orderMark = orderMark;
		this.removeAble = removeAble;
		this.reportedBy = reportedBy;
		this.sanction = sanction;
		this.show = show;
		this.status = status;
		this.studentId = studentId;
		this.studentsInvolved = studentsInvolved;
		this.teacherId = teacherId;
		this.value = value;
		this.witnessDetails = witnessDetails;
		this.year = year;
		this.noteValue = noteValue;
	}

	public Boolean getAnyInjury() {
		return anyInjury;
	}

	public Boolean getAnyWitness() {
		return anyWitness;
	}

	public Boolean getDetails() {
		return details;
	}

	public String getClassId() {
		return classId;
	}

	public String getClassIdSelected() {
		return classIdSelected;
	}

	public String getIncidentDetails() {
		return incidentDetails;
	}

	public String getIncidentId() {
		return incidentId;
	}

	public String getInjuryDetails() {
		return injuryDetails;
	}

	public String getLocation() {
		return location;
	}

	public Boolean getRemoveAble() {
		return removeAble;
	}

	public Boolean getShow() {
		return show;
	}

	/**
	 * Reads the same field as getNotes; both names return the value bound to the "note" key.
	 */
	public String getNote() {
		return notes;
	}

	public String getNoteDate() {
		return noteDate;
	}

	public String getNoteId() {
		return noteId;
	}

	public String getNoteType() {
		return noteType;
	}

	public String getOrderMark() {
		return orderMark;
	}

	public String getReportedBy() {
		return reportedBy;
	}

	public String getSanction() {
		return sanction;
	}

	public String getStatus() {
		return status;
	}

	public String getStudentId() {
		return studentId;
	}

	public String getStudentsInvolved() {
		return studentsInvolved;
	}

	public String getTeacherId() {
		return teacherId;
	}

	public String getValue() {
		return value;
	}

	public String getWitnessDetails() {
		return witnessDetails;
	}

	public String getYear() {
		return year;
	}

	public String getIncidentIdSelected() {
		return incidentIdSelected;
	}

	public void setAnyInjury(Boolean anyInjury) {
		this.anyInjury = anyInjury;
	}

	public void setAnyWitness(Boolean anyWitness) {
		this.anyWitness = anyWitness;
	}

	public void setClassId(String classId) {
		this.classId = classId;
	}

	public void setClassIdSelected(String classIdSelected) {
		this.classIdSelected = classIdSelected;
	}

	public void setDetails(Boolean details) {
		this.details = details;
	}

	public void setIncidentDetails(String incidentDetails) {
		this.incidentDetails = incidentDetails;
	}

	public void setIncidentId(String incidentId) {
		this.incidentId = incidentId;
	}

	public void setIncidentIdSelected(String incidentIdSelected) {
		this.incidentIdSelected = incidentIdSelected;
	}

	public void setInjuryDetails(String injuryDetails) {
		this.injuryDetails = injuryDetails;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	/**
	 * Writes the field behind setNotes too, so whichever of the two is called last wins.
	 */
	public void setNote(String notes) {
		this.notes = notes;
	}

	public void setNoteDate(String noteDate) {
		this.noteDate = noteDate;
	}

	public void setNoteId(String noteId) {
		this.noteId = noteId;
	}

	public void setNoteType(String noteType) {
		this.noteType = noteType;
	}

	public void setOrderMark(String orderMark) {
		this.orderMark = orderMark;
	}

	public void setRemoveAble(Boolean removeAble) {
		this.removeAble = removeAble;
	}

	public void setReportedBy(String reportedBy) {
		this.reportedBy = reportedBy;
	}

	public void setSanction(String sanction) {
		this.sanction = sanction;
	}

	public void setShow(Boolean show) {
		this.show = show;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setStudentId(String studentId) {
		this.studentId = studentId;
	}

	public void setStudentsInvolved(String studentsInvolved) {
		this.studentsInvolved = studentsInvolved;
	}

	public void setTeacherId(String teacherId) {
		this.teacherId = teacherId;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public void setWitnessDetails(String witnessDetails) {
		this.witnessDetails = witnessDetails;
	}

	public void setYear(String year) {
		this.year = year;
	}
}
