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

    public ToStringHelper add(String s, Object obj)
	{
        values.add((new StringBuilder()).append((String)Preconditions.checkNotNull(s)).append("=").append(obj).toString());
        return this;
    }

    @Override
    public String toString()
	{
        StringBuilder sb1 = (new StringBuilder(100)).append(target.getClass().getSimpleName()).append('{');
        int i = values.size();
        for(int y = 0; y < i; y++)
		{
            sb1.append((String)values.get(y));
            if(y < i - 1)
                sb1.append(", ");
        }
        return sb1.append('}').toString();
    }
}
