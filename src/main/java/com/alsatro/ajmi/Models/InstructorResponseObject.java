/*
 * Wraps an instructor list; with no annotation, Gson uses the key Trainers.
 */
package com.alsatro.ajmi.Models;

import java.util.ArrayList;

public class InstructorResponseObject {
    public ArrayList<Instructor> Trainers;
}
