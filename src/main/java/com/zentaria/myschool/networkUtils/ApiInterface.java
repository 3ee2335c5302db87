/*
 * Declares the Retrofit HTTP endpoints the app calls. Retrofit builds an implementation of this
 * interface, and each method returns an unexecuted Call whose raw ResponseBody the caller reads
 * and parses itself. Relative paths are resolved against the base URL of the client that creates
 * the implementation, and {name} segments are filled from the matching @Path arguments. Endpoints
 * cover school lookup and login, student notes, notifications, class and teacher attendance,
 * grades and settings. Most are keyed by a school number passed either as {sn} or as an sn query
 * value.
 */
package com.zentaria.myschool.networkUtils;

import com.zentaria.myschool.model.AttendanceModel.BarcodeAttendanceModel;
import com.zentaria.myschool.model.AttendanceModel.ClockInModel;
import com.zentaria.myschool.model.AttendanceModel.ClockOutModel;
import com.zentaria.myschool.model.TeacherModel.ModifiedAttendanceRecords;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Contains the custom interface that will act upon the network logic.
 */

public interface ApiInterface {
    @GET("v4/schools")
    Call<ResponseBody> fetchSchools();

    @GET("v1/schoolbasic/settings/{sn}")
    Call<ResponseBody> fetchNotificationSettings(@Path("sn") String schoolNumber);

    /**
     * All four values, password included, are path segments, so each is URL-encoded into the
     * request line and no body is sent.
     */
    @GET("v2/mobileuserauth/services/auth/{username}/{password}/{school}/role/{role}")
    Call<ResponseBody> authenticate(@Path("username") String username, @Path("password") String password, @Path("school") String school, @Path("role") String role);

    /**
     * This is the only endpoint here without a school number; the reset data travels entirely in
     * the prebuilt RequestBody.
     */
    @POST("passwordreset")
    Call<ResponseBody> resetPassword(@Body RequestBody bodyJson);

    @GET("v1/studentnotes/{sn}/list")
    Call<ResponseBody> fetchAllNotes(@Path("sn") String schoolNumber);

    @GET("v1/studentnotes/{sn}/settings")
    Call<ResponseBody> fetchSettings(@Path("sn") String schoolNumber);

    /**
     * Notes follow one REST shape: create by POST, read by GET, update by PUT and delete by
     * DELETE, with the last three addressed by {note_id} under the same school.
     */
    @POST("v1/studentnotes/{sn}/create")
    Call<ResponseBody> createNewNote(@Path("sn") String schoolNumber, @Body RequestBody bodyJson);

    @PUT("v1/studentnotes/{sn}/update/{note_id}")
    Call<ResponseBody> updateANote(@Path("sn") String schoolNumber, @Path("note_id") String noteId, @Body RequestBody bodyJson);

    @GET("v1/studentnotes/{sn}/read/{note_id}")
    Call<ResponseBody> fetchSingleNote(@Path("sn") String schoolNumber, @Path("note_id") String noteId);

    @DELETE("v1/studentnotes/{sn}/delete/{note_id}")
    Call<ResponseBody> deleteANote(@Path("sn") String schoolNumber, @Path("note_id") String noteId);

    /**
     * Lists notifications for one user; fetchNotificationDetails adds an announcement id segment
     * to the same path to get a single item.
     */
    @GET("notification/{sn}/{userId}")
    Call<ResponseBody> fetchMessages(@Path("sn") String schoolNumber, @Path("userId") String userId);

    @GET("notification/{sn}/{userId}/{announcementId}")
    Call<ResponseBody> fetchNotificationDetails(@Path("sn") String schoolNumber, @Path("userId") String userId, @Path("announcementId") String announcementId);

    @POST("notification/{sn}/getid")
    Call<ResponseBody> getUserId(@Path("sn") String schoolNumber, @Body RequestBody combinedString);

    /**
     * markAsRead targets one notification id while markAllAsRead targets a user id; both are POSTs
     * with no body.
     */
    @POST("notification/{sn}/markAsRead/{notificationId}")
    Call<ResponseBody> markNotificationRead(@Path("sn") String schoolNumber, @Path("notificationId") String notificationId);

    @POST("notification/{sn}/markAllAsRead/{userId}")
    Call<ResponseBody> markAllNotificationsRead(@Path("sn") String schoolNumber, @Path("userId") String userId);

    @DELETE("notification/{sn}/delete/{notificationId}")
    Call<ResponseBody> deleteNotification(@Path("sn") String schoolNumber, @Path("notificationId") String notificationId);

    @POST("notification/sendunified/{sn}")
    Call<ResponseBody> sendCombinedNotification(@Path("sn") String schoolNumber, @Body RequestBody combinedString);

    @POST("notification/{sn}/saveToken")
    Call<ResponseBody> registerDeviceToken(@Path("sn") String schoolNumber, @Body RequestBody combinedString);

    /**
     * Subject attendance extends the form class path with teacher and subject segments; subjectId
     * is a long, which Retrofit writes in its string form.
     */
    @GET("v2/getclassattendance/{week}/classid/{classId}/school/{schoolId}/{teacherId}/{subjectId}")
    Call<ResponseBody> fetchSubjectClassAttendance(@Path("week") String week, @Path("classId") String classId,
                                                   @Path("schoolId") String schoolId, @Path("teacherId") String teacherId, @Path("subjectId") long subjectId);

    @GET("v2/getclassattendance/{week}/classid/{classId}/school/{schoolId}")
    Call<ResponseBody> fetchFormClassAttendance(@Path("week") String week, @Path("classId") String classId,
                                                @Path("schoolId") String schoolId);

    /**
     * Unlike most calls, the school number goes in the sn query parameter, and the records list is
     * the request body.
     */
    @POST("v2/mobilestudentattendance")
    Call<ResponseBody> saveBarcodeAttendance(
            @Query("sn") String sn, @Body ArrayList<BarcodeAttendanceModel> recordsArray);

    @POST("v3/classfeeds/post")
    Call<ResponseBody> createAnnouncement(@Query("sn") String sn,
                                          @Query("classroomid") String classId, @Body RequestBody jsonObject);

    @POST("notification/{sn}/sendnotification/{announcementid}")
    Call<ResponseBody> sendActualNotification(@Path("sn") String sn, @Path("announcementid") String announcementId,
                                              @Body RequestBody jsonObject);

    @PUT("attendance/{sn}/updateCoordinates")
    Call<ResponseBody> updateSchoolCoordinates(@Path("sn") String schoolNumber, @Body RequestBody combinedString);

    /**
     * Shares the URL of fetchFormClassAttendance but uses PUT. Retrofit matches parameters by
     * annotation, so the body can come first, and fetchDateFrom fills {week}.
     */
    @PUT("v2/getclassattendance/{week}/classid/{classId}/school/{schoolId}")
    Call<ResponseBody> putAttendanceRecords(@Body ArrayList<ModifiedAttendanceRecords> recordsArray,
                                            @Path("week") String fetchDateFrom, @Path("classId") String classId,
                                            @Path("schoolId") String schoolId);


    /**
     * The three getAllStudents methods hit one endpoint and differ only in query values. Retrofit
     * leaves out a query parameter whose value is null, so passing null here drops that filter.
     */
    @GET("v4/mobilestudentattendance/services/data/{schoolId}/active")
    Call<ResponseBody> getAllStudentsForSubject(@Path("schoolId") String schoolId, @Query("teacherid") String teacherId,
                                                @Query("subjectid") String subjectId, @Query("term")String term,
                                                @Query("year")String year, @Query("classid")String classId);

    @GET("v4/mobilestudentattendance/services/data/{schoolId}/active")
    Call<ResponseBody> getAllStudentsForHomeRoom(@Path("schoolId") String schoolId, @Query("classid")String classId);

    /**
     * Sends the same request with no query string at all.
     */
    @GET("v4/mobilestudentattendance/services/data/{schoolId}/active")
    Call<ResponseBody> getAllStudentsForBarcodeAttendance(@Path("schoolId") String schoolId);


    /**
     * Keyed by a school name in the path, where most calls use a school number.
     */
    @GET("v4/mobilestudentgrade/services/data/{schoolName}/student/{studentId}")
    Call<ResponseBody> fetchStudentTermData(@Path("schoolName") String schoolName, @Path("studentId") String studentId,
                                            @Query("class_id") String classId, @Query("class_year") String classYear);

    @GET("v4/mobilestudentgrade/services/charts/{school}/student/{id}")
    Call<ResponseBody> fetchStudentChartsData(@Path("school") String school, @Path("id") String studentId);


    /**
     * AttendanceUploader calls this and uploadClockedOutRecords, sending the locally stored
     * records as a list body.
     */
    @POST("attendance/teacher/{sn}/clockin")
    Call<ResponseBody> uploadClockInPayload(@Path("sn") String schoolNumber, @Body List<ClockInModel> clockInData);

    @POST("attendance/teacher/{sn}/clockout")
    Call<ResponseBody> uploadClockedOutRecords(@Path("sn") String schoolNumber, @Body List<ClockOutModel> clockOutModels);

    @GET("v1/settings/general/{sn}")
    Call<ResponseBody> generateTermYear(@Path("sn") String schoolNumber);

    @GET("attendance/teacher/{sn}/byDate")
    Call<ResponseBody> fetchAllAttendanceRecords(@Path("sn") String schoolNumber , @Query("specifiedDate") String specifiedDate);

    /**
     * Same endpoint as fetchTeachersListForAttendance, narrowed by a teacherid query parameter.
     */
    @GET("v2/attendance/teacher/{sn}/fetchteachers")
    Call<ResponseBody> fetchReasonsForSelfAttendance(@Path("sn") String schoolNumber, @Query("teacherid") String teacherId);


    @GET("v2/attendance/teacher/{sn}/fetchteachers")
    Call<ResponseBody> fetchTeachersListForAttendance(@Path("sn") String schoolNumber);

    /**
     * Same path as fetchAllNotes, with teacher, grade and class filters as query values; Retrofit
     * leaves out any that are null.
     */
    @GET("v1/studentnotes/{sn}/list")
    Call<ResponseBody> fetchTeacherNotes(@Path("sn") String schoolNumber,
                                             @Query("teacherid") String teacherId, @Query("gradelevel") String gradeId,
                                             @Query("classid") String classId);


    /**
     * All seven values, including start and rows, are strings sent as query parameters; any null
     * one is omitted from the URL.
     */
    @GET("v2/studentrecord")
    Call<ResponseBody> fetchStudentsListForPrincipal(@Query("sn") String schoolNumber, @Query("start") String start, @Query("rows") String rows,
                                                     @Query("filter") String filter, @Query("classid")String classId, @Query("status")String status, @Query("source")String source);

    @POST("v1/generalClassroom/{sn}")
    Call<ResponseBody> generateClassRoomId(@Path("sn") String schoolNumber, @Body RequestBody data);
}
