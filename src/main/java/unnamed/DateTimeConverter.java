/*
 * Formats Date, Calendar or Long arguments for one %t or %T conversion. It rebuilds the specifier
 * from the stored flags and conversion character and hands it to String.format with the fixed
 * default locale.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;

public final class DateTimeConverter extends BaseResult {

	public final ConversionSpec conversion;

	public DateTimeConverter(FormatFlags flags, int width, ConversionSpec spec) {
		super(flags, width);
		conversion = spec;
		StringBuilder builder = new StringBuilder("%");
		flags.appendOptions(builder);
		builder.append(
			(flags.isUppercase()) ? 'T' : 't'
		).append(spec.character);
	}

	@Override
	public final void print(FormatTarget formatted, Object arg) {
		char t = conversion.character;
		FormatFlags flags = (FormatFlags) this.flags;
		StringBuilder stringBuilder = (StringBuilder) formatted.output;
		// Other argument types go to appendInvalid with the %t pattern instead of being formatted.
		if (!((arg instanceof Date) || arg instanceof Calendar || arg instanceof Long)) {
			FormatTarget.appendInvalid(stringBuilder, arg, "%t" + t);
			return;
		}
		StringBuilder builder = new StringBuilder("%");
		flags.appendOptions(builder);
		// With uppercase set and conversion Y, the pattern is % plus the flag options, then TY.
		String param = builder
				.append((flags.isUppercase()) ? 'T' : 't').append(t).toString();
		stringBuilder.append((String) String.format(FormatDefaults.LOCALE, param, arg));
	}
}
