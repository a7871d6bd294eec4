/*
 * Holds string constants: three that are not endpoint paths, then endpoint paths relative to a
 * Retrofit base URL. GetDataService uses the paths as annotation values, and CallApi compares the
 * identifier it is given against them.
 */
package com.alsatro.ajmi.NetworkAPIs;

public class Identifiers {

    public static final String PREFERENCES = "AJMIPREFERENCES";
    public static final String USERHASH = "MEMBERHASH";
    public static final String TRAINERHASH = "TRAINERHASH";

    public static final String LOGIN_USER = "Member/ConsolidatedLogin";
    /**
     * Shares its value with UPDATE_MY_PROFILE, so the two are equal as identifiers and reach the
     * same endpoint.
     */
    public static final String REGISTER_USER = "Member/SaveUpdateProfile";
    public static final String FORGOT_PASSWORD = "Member/ConsolidatedSendForgotPasswordEmail";
    public static final String RESET_PASSWORD = "Member/ConsolidatedChangePassword";

    public static final String GET_MY_PROFILE = "Member/GetConsolidatedProfile";
    public static final String GET_ALL_COUNTRIES = "Member/GetAllCountries";
    public static final String UPDATE_MY_PROFILE = "Member/SaveUpdateProfile";
    public static final String UPDATE_USER_PICTURE = "Member/UpdatePicture";

    public static final String GET_MAIN_CATEGORIES = "Course/GetCourseCategories";
    /**
     * CallApi compares identifiers with equals, so any constant with an equal value also matches.
     * GET_FEATURED_COURSES and GET_INSTRUCTOR_COURSES equal this one, so passing either takes the
     * non-blocking loading path when cached categories exist.
     */
    public static final String GET_CATEGORY_COURSES = "Course/GetAllCoursesByPage";
    /**
     * Same value as GET_FAQ; the two requests differ only by their nid query.
     */
    public static final String GET_TERMS_CONDITIONS = "ar/api/page";
    public static final String GET_FAQ = "ar/api/page";
    public static final String GET_UPCOMING_COURSES = "Course/GetUpcomingCourses";

    public static final String GET_FEATURED_COURSES = "Course/GetAllCoursesByPage";
    public static final String GET_ALL_INSTRUCTORS = "Traineer/GetAllTrainersByPage";

    public static final String GET_MY_COURSES = "Course/GetRegisteredCourses";
    /**
     * The embedded query string stays in the path; Retrofit appends parameter queries after it
     * with an ampersand.
     */
    public static final String GET_COMPLETED_COURSES = "Course/GetRegisteredCourses?currentCourse=0";

    public static final String GET_COURSE_DETAIL = "Course/GetCourseDetails";
    public static final String GET_COURSE_EVALUATION_STATUS = "Evaluation/IsCourseAvailableForEvaluation";
    public static final String GET_TRAINEE_QUESTIONNAIRE = "Evaluation/GetQuestionnaireForTrainee";
    public static final String GET_INSTRUCTOR_DETAIL = "Traineer/GetTrainerByID";

    public static final String SEARCH_COURSES = "Course/SearchByKeyword";
    public static final String SUBMIT_TRAINEE_QUESTIONNAIRE = "Evaluation/SubmitQuestionnaireForTrainee";

    public static final String GUEST_CONTACT_US = "Common/GuestContactUs";
    public static final String MEMBER_CONTACT_US = "Common/MemberContactUs";

    public static final String REGISTER_IN_COURSE = "Course/RegisterToCourse";


    //Trainer APIs
    public static final String GET_INSTRUCTOR_COURSES = "Course/GetAllCoursesByPage";
    public static final String GET_TRAINER_QUESTIONNAIRE = "Evaluation/GetQuestionnaireForTrainer";
    public static final String GET_TRAINER_ACTIVE_COURSES = "Course/GetCourses_Trainer";
    /**
     * Same value as GET_MY_PROFILE; the two service methods differ only in the hash header they
     * send.
     */
    public static final String GET_TRAINER_PROFILE = "Member/GetConsolidatedProfile";
    public static final String GET_TRAINER_COMPLETED_COURSES = "Course/GetCourses_Trainer?currentCourse=0";
    public static final String GET_TRAINEE_LIST_FOR_EVALUATION = "Traineer/GetTraineeForEvaluation";
    public static final String SUBMIT_TRAINER_QUESTIONNAIRE = "Evaluation/SubmitQuestionnaireForTrainer";
}
