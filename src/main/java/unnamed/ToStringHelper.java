/*
 * Builds strings of the form Class{name=value, ...}: each add appends one entry in call order, and
 * toString joins them after the target's simple class name. Example: for a Point target, add("x",
 * 1).add("y", null) gives "Point{x=1, y=null}".
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ToStringHelper
{
	private final Object target;
	private final List<String> values;

    ToStringHelper(Object object)
	{
        target = Preconditions.checkNotNull(object);
        values = new ArrayList<String>();
    }

    public ToStringHelper add(String name, Object value)
	{
        // The name must be non-null, but the value may be null and then prints as "null".
        values.add(Preconditions.checkNotNull(name) + "=" + value);
        return this;
    }

    @Override
    public String toString()
	{
        StringBuilder builder = (new StringBuilder(100)).append(target.getClass().getSimpleName()).append('{');
        int size = values.size();
        for(int i = 0; i < size; i++)
		{
            builder.append(values.get(i));
            // The separator goes only between entries, so a helper with no entries prints
            // "Point{}".
            if(i < size - 1)
                builder.append(", ");
        }
        return builder.append('}').toString();
    }
}
