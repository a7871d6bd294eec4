/*
 * Declares the server endpoints as Retrofit service methods, each returning an unparsed
 * Call<ResponseBody> of the kind CallApi.callService accepts. Paths come from Identifiers, so
 * several methods share one URL and are told apart only by their query or header values. GET
 * methods carry their inputs as query parameters and hash headers; POST methods send a model
 * object as the body, serialized by the Retrofit instance's converter, and both instances in
 * RetrofitClientInstance use Gson. Retrofit builds the implementation from these annotations, so
 * renaming a Java parameter changes nothing but editing an annotation string changes the request.
 */
package com.alsatro.ajmi.NetworkAPIs;

import com.alsatro.ajmi.Models.ForgotPassword;
import com.alsatro.ajmi.Models.GuestContactUs;
import com.alsatro.ajmi.Models.MemberContactUs;
import com.alsatro.ajmi.Models.RegisterCourse;
import com.alsatro.ajmi.Models.RegisterUser;
import com.alsatro.ajmi.Models.ResetPassword;
import com.alsatro.ajmi.Models.SubmitQuestionnaire;
import com.alsatro.ajmi.Models.TraineeSubmitQuestionnaire;
import com.alsatro.ajmi.Models.UpdatePicture;
import com.alsatro.ajmi.Models.UpdateUser;
import com.alsatro.ajmi.Models.UserLogin;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

import static com.alsatro.ajmi.NetworkAPIs.Identifiers.*;

public interface GetDataService {


    /**
     * Retrofit leaves out a query parameter or header whose value is null, so a null argument here
     * or below drops that value from the request.
     */
    @GET(GET_MAIN_CATEGORIES)
    Call<ResponseBody> getAllCategories(@Header("key") String apiKey,
                                        @Query("lang") String language);

    /**
     * Same parameters as getAllCategories but a different path; its identifier is not among those
     * CallApi loads without a blocking dialog.
     */
    @GET(GET_ALL_COUNTRIES)
    Call<ResponseBody> getAllCountries(@Header("key") String apiKey,
                                       @Query("lang") String language);

    /**
     * pageSize is sent as text, so a number must be converted by the caller. Same path as
     * getFeaturedCourses and getTrainerCourses, which send feature or trainerID instead of
     * category.
     */
    @GET(GET_CATEGORY_COURSES)
    Call<ResponseBody> getAllCoursesByPage(@Header("key") String apiKey,
                                           @Query("lang") String language, @Query("category") String category, @Query("pageSize") String pageSize);


    @GET(GET_ALL_INSTRUCTORS)
    Call<ResponseBody> getAllTrainersByPage(@Header("key") String apiKey,
                                            @Query("lang") String language, @Query("pageSize") String pageSize);

    @GET(GET_COURSE_DETAIL)
    Call<ResponseBody> getCourseDetails(@Header("key") String apiKey,
                                        @Query("lang") String language, @Query("courseID") String courseID);

    /**
     * userHashcode travels as a header while courseID is a query parameter.
     */
    @GET(GET_COURSE_EVALUATION_STATUS)
    Call<ResponseBody> getCourseEvaluationStatus(@Header("key") String apiKey,
                                                 @Header("userHashcode") String userHashcode,
                                                 @Query("lang") String language, @Query("courseID") String courseID);

    @GET(GET_TRAINEE_QUESTIONNAIRE)
    Call<ResponseBody> getCourseEvaluationQuestionsForTrainee(@Header("key") String apiKey,
                                                              @Header("userHashcode") String userHashcode,
                                                              @Query("lang") String language,
                                                              @Query("courseID") String courseID);

    /**
     * Needs both the course and the trainee being evaluated, and identifies the caller with
     * trainerHashcode rather than userHashcode.
     */
    @GET(GET_TRAINER_QUESTIONNAIRE)
    Call<ResponseBody> getStudentEvaluationQuestionsForTrainer(@Header("key") String apiKey,
                                                              @Header("trainerHashcode") String trainerHashcode,
                                                              @Query("lang") String language,
                                                              @Query("courseID") String courseID,
                                                              @Query("traineeID") String traineeID);

    /**
     * The path already carries currentCourse=0, so Retrofit appends lang after it with an
     * ampersand. The path prefix matches getMyRegisteredCourses.
     */
    @GET(GET_COMPLETED_COURSES)
    Call<ResponseBody> getMyCompletedCourses(@Header("key") String apiKey,
                                             @Query("lang") String language,
                                             @Header("userHashcode") String userHashcode);

    /**
     * Sends memberHashcode where getTrainerProfile sends trainerHashcode, to the same path.
     */
    @GET(GET_MY_PROFILE)
    Call<ResponseBody> getMyProfile(@Header("key") String apiKey,
                                    @Query("lang") String language,
                                    @Header("memberHashcode") String memberHashcode);


    @GET(GET_INSTRUCTOR_DETAIL)
    Call<ResponseBody> getTrainerDetails(@Header("key") String apiKey,
                                         @Query("lang") String language,
                                         @Query("id") String id);

    @GET(GET_TRAINER_PROFILE)
    Call<ResponseBody> getTrainerProfile(@Header("key") String apiKey,
                                         @Query("lang") String language,
                                         @Header("trainerHashcode") String trainerHashcode);

    @GET(GET_MY_COURSES)
    Call<ResponseBody> getMyRegisteredCourses(@Header("key") String apiKey,@Query("lang") String language,
                                              @Header("userHashcode") String userHashcode);

    /**
     * trainerHashCode differs from trainerHashcode above only in letter case; HTTP header names
     * ignore case, so the server sees the same header.
     */
    @GET(GET_TRAINER_COMPLETED_COURSES)
    Call<ResponseBody> getTrainerCompletedCourses(@Header("key") String apiKey,@Query("lang") String language,
                                                  @Header("trainerHashCode") String trainerHashCode);

    @GET(GET_TRAINEE_LIST_FOR_EVALUATION)
    Call<ResponseBody> getTraineeListForEvaluation(@Header("key") String apiKey,@Query("lang") String language,
                                                   @Header("trainerHashCode") String trainerHashCode,
                                                   @Query("courseID") String courseID);

    @GET(GET_TRAINER_ACTIVE_COURSES)
    Call<ResponseBody> getTrainerActiveCourses(@Header("key") String apiKey,@Query("lang") String language,
                                               @Header("trainerHashCode") String trainerHashCode);

    /**
     * With no pageSize or category, the request carries only lang and feature besides the key
     * header.
     */
    @GET(GET_FEATURED_COURSES)
    Call<ResponseBody> getFeaturedCourses(@Header("key") String apiKey,@Query("lang") String language,
                                          @Query("feature") String feature);

    /**
     * Its identifier GET_UPCOMING_COURSES is one of the three for which CallApi skips the blocking
     * dialog when cached categories exist.
     */
    @GET(GET_UPCOMING_COURSES)
    Call<ResponseBody> getUpccomingCourses(@Header("key") String apiKey,@Query("lang") String language);




    @GET(GET_INSTRUCTOR_COURSES)
    Call<ResponseBody> getTrainerCourses(@Header("key") String apiKey,@Query("lang") String language,
                                         @Query("trainerID") String trainerID);

    /**
     * These two are the only methods without the key header. Terms and FAQ share one path, so nid
     * alone selects the page.
     */
    @GET(GET_TERMS_CONDITIONS)
    Call<ResponseBody> getTermsAndConditions(@Query("nid") String nid, @Query("lang") String language);

    @GET(GET_FAQ)
    Call<ResponseBody> getFAQ(@Query("nid") String nid, @Query("lang") String language);

    /**
     * Retrofit URL-encodes query values, so keywords with spaces or non-ASCII text can be passed
     * as typed.
     */
    @GET(SEARCH_COURSES)
    Call<ResponseBody> searchCoursesList(@Header("key") String apiKey,@Query("lang") String language,
                                         @Query("keywords") String keywords);

    /**
     * The model object goes in the request body; only the key header, and for member actions a
     * hash header, travel outside it.
     */
    @POST(LOGIN_USER)
    Call<ResponseBody> authenticateUser(@Header("key") String apiKey,
                                        @Body UserLogin user);

    @POST(SUBMIT_TRAINEE_QUESTIONNAIRE)
    Call<ResponseBody> submitTraineeAnswersheet(@Header("key") String apiKey,
                                                @Header("userHashcode") String userHashcode,
                                                @Body SubmitQuestionnaire submitQuestionnaire);

    /**
     * Sends a TraineeSubmitQuestionnaire body under trainerHashcode, while
     * submitTraineeAnswersheet sends SubmitQuestionnaire under userHashcode.
     */
    @POST(SUBMIT_TRAINER_QUESTIONNAIRE)
    Call<ResponseBody> submitQuestionnaireForTrainer(@Header("key") String apiKey,
                                                     @Header("trainerHashcode") String trainerHashcode,
                                                @Body TraineeSubmitQuestionnaire submitQuestionnaire);


    /**
     * Same path as registerUser; this variant adds userHashcode and an UpdateUser body.
     */
    @POST(UPDATE_MY_PROFILE)
    Call<ResponseBody> updateUserProfile(@Header("key") String apiKey,
                                         @Header("userHashcode") String userHashcode,
                                         @Body UpdateUser user);

    @POST(UPDATE_USER_PICTURE)
    Call<ResponseBody> updateUserPicture(@Header("key") String apiKey,
                                         @Header("userHashcode") String userHashCode,
                                         @Body UpdatePicture updatePicture);

    @POST(GUEST_CONTACT_US)
    Call<ResponseBody> guestContactUs(@Header("key") String apiKey,
                                      @Body GuestContactUs contactUs);

    @POST(MEMBER_CONTACT_US)
    Call<ResponseBody> memberContactUs(@Header("key") String apiKey,
                                      @Header("userHashcode") String userHashcode,
                                      @Body MemberContactUs contactUs);

    @POST(REGISTER_USER)
    Call<ResponseBody> registerUser(@Header("key") String apiKey,
                                    @Body RegisterUser user);

    @POST(FORGOT_PASSWORD)
    Call<ResponseBody> forgotPassword(@Header("key") String apiKey,
                                      @Body ForgotPassword forgotPassword);

    @POST(RESET_PASSWORD)
    Call<ResponseBody> resetPassword(@Header("key") String apiKey,
                                     @Body ResetPassword resetPassword);

    /**
     * Registers the user identified by the userHashCode header in the course described by the
     * RegisterCourse body.
     */
    @POST(REGISTER_IN_COURSE)
    Call<ResponseBody> registerInCourse(@Header("key") String apiKey,
                                        @Header("userHashCode") String userHashCode,
                                        @Body RegisterCourse registerCourse);


}
