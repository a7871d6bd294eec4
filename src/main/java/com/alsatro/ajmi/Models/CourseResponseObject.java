/*
 * Wraps a course list; with no annotation, Gson binds it to the key Courses.
 */
package com.alsatro.ajmi.Models;

import java.util.ArrayList;

public class CourseResponseObject {
    public ArrayList<Course> Courses;
}
