/*
 * Holds one row of a notes listing: the note's own fields plus display values such as studentName,
 * teacherName, incidentName and avatarPath. It carries no serialization annotations. Its fields
 * are set through the 29-argument constructor, which fills each field once, and are then read or
 * changed through plain getters and setters that neither validate nor copy. The fields are mutable
 * and package-private, so code in the same package can bypass the accessors.
 */
package com.zentaria.myschool.model;

public class NotesListModel {





	/**
	 * Several fields come in pairs, such as classId and classIdSelected or incidentId and
	 * incidentIdSelected. Each member of a pair is stored and returned on its own, and nothing
	 * keeps the two in step.
	 */
	String studentIdSelected;
	/**
	 * This is a Boolean wrapper, like show, so it may hold null, and unboxing a null into a
	 * boolean throws NullPointerException.
	 */
	Boolean removeAble ;
	String classIdSelected ;
	String classId ;
	String incidentIdSelected ;
	String year ;
	String incidentDetails ;
	String reportedBy ;
	String dateCreated ;
	String sanction ;
	String status ;
	String injuryDetails ;
	String witnessDetails ;
	String location ;
	String orderMark ;
	String studentsInvolved ;
	String studentName ;
	String studentId ;
	String noteId ;
	Boolean show ;
	/**
	 * This is a String, while NoteCreationModel holds noteValue as an int. Moving a value between
	 * the two models needs an explicit conversion, and a String that is not a number would fail to
	 * parse.
	 */
	String noteValue ;
	String note ;
	String incidentName ;
	String incidentId ;
	String noteType ;
	String teacherName ;
	String teacherId ;
	String noteDate ;
	String avatarPath;

	/**
	 * Parameters are positional and mostly Strings, so a swapped pair compiles and lands in the
	 * wrong fields. The mapping is not by name throughout: classID fills classId and noteID fills
	 * noteId. The fifth argument, incidentID, fills incidentIdSelected, while the twenty-fourth,
	 * incidentId, fills incidentId.
	 */
	public NotesListModel(String studentIdSelected, Boolean removeAble, String classIdSelected, String classID, String incidentID, String year, String incidentDetails, String reportedBy, String dateCreated, String sanction, String status, String injuryDetails, String witnessDetails, String location, String orderMark, String studentsInvolved, String studentName, String studentId, String noteID, Boolean show, String noteValue, String note, String incidentName, String incidentId, String noteType, String teacherName, String teacherId, String noteDate, String avatarPath) {
		this.studentIdSelected = studentIdSelected;
		this.removeAble = removeAble;
		this.classIdSelected = classIdSelected;
		this.classId = classID;
		this.incidentIdSelected = incidentID;
		this.year = year;
		this.incidentDetails = incidentDetails;
		this.reportedBy = reportedBy;
		this.dateCreated = dateCreated;
		this.sanction = sanction;
		this.status = status;
		this.injuryDetails = injuryDetails;
		this.witnessDetails = witnessDetails;
		this.location = location;
		this.orderMark = orderMark;
		this.studentsInvolved = studentsInvolved;
		this.studentName = studentName;
		this.studentId = studentId;
		this.noteId = noteID;
		this.show = show;
		this.noteValue = noteValue;
		this.note = note;
		this.incidentName = incidentName;
		this.incidentId = incidentId;
		this.noteType = noteType;
		this.teacherName = teacherName;
		this.teacherId = teacherId;
		this.noteDate = noteDate;
		this.avatarPath = avatarPath;
	}

	/**
	 * Returns the stored path string unchanged; nothing here checks that it names an existing file
	 * or resource.
	 */
	public String getAvatarPath() {
		return avatarPath;
	}

	public void setAvatarPath(String avatarPath) {
		this.avatarPath = avatarPath;
	}

	public String getYear() {
		return year;
	}



	public String getWitnessDetails() {
		return witnessDetails;
	}

	public String getStudentsInvolved() {
		return studentsInvolved;
	}

	public String getStudentId() {
		return studentId;
	}

	public String getStatus() {
		return status;
	}

	public String getSanction() {
		return sanction;
	}

	public String getReportedBy() {
		return reportedBy;
	}

	public String getOrderMark() {
		return orderMark;
	}

	public String getInjuryDetails() {
		return injuryDetails;
	}

	public String getNoteId() {
		return noteId;
	}

	public String getNote() {
		return note;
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

	public String getClassId() {
		return classId;
	}

	public String getClassIdSelected() {
		return classIdSelected;
	}

	/**
	 * dateCreated and noteDate are separate String fields with no parsing or format check, so
	 * their layout is whatever the caller supplied.
	 */
	public String getDateCreated() {
		return dateCreated;
	}

	public String getIncidentDetails() {
		return incidentDetails;
	}

	public String getIncidentId() {
		return incidentId;
	}

	/**
	 * Returns what the constructor's incidentID argument or setIncidentIdSelected stored, which is
	 * separate from what getIncidentId returns.
	 */
	public String getIncidentIdSelected() {
		return incidentIdSelected;
	}

	public String getIncidentName() {
		return incidentName;
	}

	public String getNoteDate() {
		return noteDate;
	}

	public String getNoteType() {
		return noteType;
	}

	public String getNoteValue() {
		return noteValue;
	}

	public String getStudentIdSelected() {
		return studentIdSelected;
	}

	public String getStudentName() {
		return studentName;
	}

	public String getTeacherId() {
		return teacherId;
	}

	public String getTeacherName() {
		return teacherName;
	}


	public void setYear(String year) {
		this.year = year;
	}

	public void setWitnessDetails(String witnessDetails) {
		this.witnessDetails = witnessDetails;
	}

	public void setStudentsInvolved(String studentsInvolved) {
		this.studentsInvolved = studentsInvolved;
	}

	public void setStudentId(String studentId) {
		this.studentId = studentId;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setSanction(String sanction) {
		this.sanction = sanction;
	}

	public void setTeacherId(String teacherId) {
		this.teacherId = teacherId;
	}

	public void setReportedBy(String reportedBy) {
		this.reportedBy = reportedBy;
	}

	public void setOrderMark(String orderMark) {
		this.orderMark = orderMark;
	}

	public void setNoteType(String noteType) {
		this.noteType = noteType;
	}

	public void setNoteId(String noteId) {
		this.noteId = noteId;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public void setInjuryDetails(String injuryDetails) {
		this.injuryDetails = injuryDetails;
	}

	public void setIncidentIdSelected(String incidentIdSelected) {
		this.incidentIdSelected = incidentIdSelected;
	}

	public void setIncidentId(String incidentId) {
		this.incidentId = incidentId;
	}

	public void setIncidentDetails(String incidentDetails) {
		this.incidentDetails = incidentDetails;
	}

	public void setClassIdSelected(String classIdSelected) {
		this.classIdSelected = classIdSelected;
	}

	public void setClassId(String classId) {
		this.classId = classId;
	}

	public void setDateCreated(String dateCreated) {
		this.dateCreated = dateCreated;
	}

	public void setIncidentName(String incidentName) {
		this.incidentName = incidentName;
	}

	public void setStudentIdSelected(String studentIdSelected) {
		this.studentIdSelected = studentIdSelected;
	}

	/**
	 * Stores the text as given with no numeric check, so a later parse can still fail.
	 */
	public void setNoteValue(String noteValue) {
		this.noteValue = noteValue;
	}

	public void setShow(Boolean show) {
		this.show = show;
	}

	public void setStudentName(String studentName) {
		this.studentName = studentName;
	}

	public void setTeacherName(String teacherName) {
		this.teacherName = teacherName;
	}

	public void setRemoveAble(Boolean removeAble) {
		this.removeAble = removeAble;
	}

	public void setNoteDate(String noteDate) {
		this.noteDate = noteDate;
	}
}
