package unnamed;

import be.cyvarix.suptrotters.models.SUCountry;

import java.text.Collator;
import java.util.Comparator;

/**
 * Orders countries by name as the user's language sorts them.
 */
class CountryNameComparator implements Comparator<SUCountry> {
    private final Collator collator = Collator.getInstance();

    @Override
    public int compare(SUCountry lhs, SUCountry rhs) {
        return collator.compare(lhs.getName(), rhs.getName());
    }
}
