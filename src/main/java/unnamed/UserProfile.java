/*
 * Plain data holder for a user's profile, read and written through getter and setter pairs with no
 * validation or conversion. String fields and country start null, and male starts false until set.
 */
package unnamed;

import be.cyvarix.suptrotters.models.SUCountry;

/**
 * User profile info 
 *
 */
public class UserProfile {
    
    private String email;
    private String firstName;
    private String lastName;
    private String imagePath;
    /**
     * The birth date is kept as text, and nothing here parses it or checks its format.
     */
    private String birthDate;
    /**
     * The country is held as the SUCountry object itself, not as a code or a name.
     */
    private SUCountry country;
    private boolean male;
    private String password;
    
    public String getImagePath() {
        return imagePath;
    }
    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
    public String getEmail() {
        return email;
    }
    public void setEmail(String email) {
        this.email = email;
    }
    public String getPassword() {
        return password;
    }
    public void setPassword(String password) {
        this.password = password;
    }
    public String getFirstName() {
        return firstName;
    }
    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }
    public String getLastName() {
        return lastName;
    }
    public void setLastName(String lastName) {
        this.lastName = lastName;
    }
    /**
     * Reads and writes birthDate.
     */
    public String getBirthDate() {
        return birthDate;
    }
    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }
    public SUCountry getCountry() {
        return country;
    }
    public void setCountry(SUCountry country) {
        this.country = country;
    }
    public boolean isMale() {
        return male;
    }
    public void setMale(boolean male) {
        this.male = male;
    }
    
}
