package com.facebook;

/**
 * Stand-in for the Facebook SDK's profile of the signed-in user. The stand-in's user also carries
 * the gender and birthday that a graph request would give. No user is signed in until a test's
 * own call sets one.
 */
public class Profile {
    private static Profile currentProfile;

    private final String id;
    private final String firstName;
    private final String lastName;
    private final String gender;
    private final String birthday;

    public Profile(String id, String firstName, String lastName, String gender, String birthday) {
        this.id = id;
        this.firstName = firstName;
        this.lastName = lastName;
        this.gender = gender;
        this.birthday = birthday;
    }

    public static Profile getCurrentProfile() {
        return currentProfile;
    }

    public static void setCurrentProfile(Profile profile) {
        currentProfile = profile;
    }

    public String getId() {
        return id;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getGender() {
        return gender;
    }

    public String getBirthday() {
        return birthday;
    }
}
