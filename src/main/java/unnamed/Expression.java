/*
 * Parses a LaTeX-like string into a sum of signed product groups and runs algebra on that tree:
 * symbolic derivative, multiplication, division, powers, expansion, simplification, substitution
 * and numeric evaluation, with output back to plain text and LaTeX. The string constructor reads
 * the input from the front, one token at a time, using LatexMathParser patterns, and appends each
 * factor to the current ExpressionProduct. Signs and operator characters open new groups, while
 * brackets, scripts and function arguments are parsed by recursive construction. Most transforming
 * methods rewrite the terms list in place, so callers that need the original must clone first;
 * multiply and divide choose between the two through their flag. simplify chains flatten,
 * per-factor simplification, expand and like-term merging, and repeats until toString stops
 * changing.
 */
package unnamed;

import com.zenvotro.mathsolver.functions.FactorialFuncValue;
import com.zenvotro.mathsolver.functions.GenericFuncValue;
import com.zenvotro.mathsolver.functions.MathBaseFuncValue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;

/**
 * A sum of ExpressionProduct groups held in terms. Each group has a sign string and a list of factors,
 * and evaluate treats it as a signed product. Methods taking a boolean flag work on this object
 * when it is true and on a clone otherwise.
 */
public final class Expression {

	/**
	 * The summands in output order. Operators met while parsing are stored as single-factor groups
	 * of their own, and toString and toLatex read a neighbouring group's isSingleVariable to
	 * decide how a group is printed, so reordering this list changes the printed form.
	 */
	public ArrayList<ExpressionProduct> terms;

	/**
	 * Works as a loop over the unread text s1. Each branch matches one token at its head, adds a
	 * factor to the current group expression2, and sets s1 to what was not matched. The loop stops
	 * when s1 is empty. The branch order matters: constants are tested before numbers, and numbers
	 * before letters, so text matching OP_CONSTANT never becomes a Variable.
	 */
	public Expression(String s) {
		ArrayList arraylist = new ArrayList();
		terms = arraylist;
		ExpressionProduct expression2 = null;
		arraylist.clear();
		ExpressionProduct expression22 = new ExpressionProduct();
		arraylist.add(expression22);
		String s1 = s;
		// The first group is created before the loop. It takes the leading sign if SIGN matches
		// and "+" otherwise, and the matched sign is removed from the text to read.
		Matcher matcher = LatexMathParser.SIGN.matcher(s);
		if (!matcher.find()) {
			expression22.sign = "+";
			expression2 = expression22;
		} else {
			expression22.sign = matcher.group(1);
			s1 = matcher.group(2);
			expression2 = expression22;
		}
		while (s1.length() > 0) {
			if (LatexMathParser.OP_CONSTANT.matcher(s1).find()) {
				Constant constant = new Constant();
				// The name starts empty so the factor still has a name when CONSTANT fails to
				// match after parseOperator.
				constant.name = "";
				expression2.terms.add(constant);
				s1 = LatexMathParser.parseOperator(s1, constant);
				Matcher matcher2 = LatexMathParser.CONSTANT.matcher(s1);
				if (matcher2.find()) {
					String s9 = matcher2.group(1);
					constant.name = s9;
					// The numeric value is looked up by the matched name in CONSTANT_VALUES and
					// cast to Double.
					constant.value = (Double) LatexMathParser.CONSTANT_VALUES.get(s9);
					s1 = matcher2.group(2);
				}
				continue;
			}
			if (LatexMathParser.OP_NUMBER.matcher(s1).find()) {
				ConstantValue constantvalue = new ConstantValue();
				expression2.terms.add(constantvalue);
				s1 = LatexMathParser.parseOperator(s1, constantvalue);
				Matcher matcher3 = LatexMathParser.NUMBER.matcher(s1);
				if (matcher3.find()) {
					// Group 1 is parsed with Double.parseDouble and group 2 becomes the rest, so a
					// group 1 of "2.5" gives the value 2.5.
					constantvalue.value = Double.parseDouble(matcher3.group(1));
					s1 = matcher3.group(2);
				}
				continue;
			}
			// The test is inverted: when OP_LETTER matches, control skips this whole block and
			// reaches the Variable code at the end of the loop.
			if (!LatexMathParser.OP_LETTER.matcher(s1).find()) {
				if (LatexMathParser.OP_OPEN_BRACKET.matcher(s1).find()) {
					ExpressionValue expressionvalue = new ExpressionValue();
					expressionvalue.expression = null;
					expression2.terms.add(expressionvalue);
					// extractBracketed returns the bracketed text and the remainder. The inner
					// text is stripped of its brackets and parsed recursively into the new
					// ExpressionValue.
					String as[] = LatexMathParser.extractBracketed(LatexMathParser.parseOperator(s1, expressionvalue));
					expressionvalue.expression = new Expression(LatexMathParser.stripBrackets(as[0]));
					s1 = as[1];
					continue;
				}
				if (s1.startsWith("^") || s1.startsWith("_")) {
					// With no earlier factor in the group, only the marker character is dropped,
					// and the script body that follows is then read as ordinary factors of the
					// group.
					if (expression2.terms.isEmpty()) {
						s1 = s1.substring(1);
					} else {
						s1 = parseScripts(s1, (ExpressionTerm) StringUtil.getFromEnd(1, expression2.terms));
					}
					continue;
				}
				// A sign here starts a new group. For example, after "a" is read, the text "+b"
				// opens a group with sign "+" and leaves "b" to read, so "a+b" becomes two groups.
				if (LatexMathParser.SIGN.matcher(s1).find()) {
					expression2 = new ExpressionProduct();
					arraylist.add(expression2);
					Matcher matcher4 = LatexMathParser.SIGN.matcher(s1);
					if (!matcher4.find()) {
						expression2.sign = "+";
					} else {
						expression2.sign = matcher4.group(1);
						s1 = matcher4.group(2);
					}
					continue;
				}
				if (LatexMathParser.OP_COMMAND.matcher(s1).find()) {
					// This ConstantValue is never stored. It only collects what parseOperator
					// records, so that its IsDivision can be copied onto the function at the end.
					ExpressionTerm expressionterm = new ConstantValue();
					String s2 = LatexMathParser.parseOperator(s1, expressionterm);
					Matcher matcher5 = LatexMathParser.FUNCTION.matcher(s2);
					matcher5.find();
					String s3 = matcher5.group(1);
					// An unknown function name gives null from CreateInstance and falls back to a
					// GenericFuncValue carrying the same name.
					MathBaseFuncValue mathbasefuncvalue = MathBaseFuncValue.CreateInstance(s3, new ArrayList());
					if (mathbasefuncvalue == null) {
						mathbasefuncvalue = new GenericFuncValue(s3, new ArrayList());
					}
					String s4 = matcher5.group(2);
					String s5 = null;
					// Calls parseScripts again and again until a call consumes nothing. This lets
					// scripts in either order, such as "_a^b", all attach to the function before
					// its argument is read.
					do {
						String s6 = parseScripts(s4, mathbasefuncvalue);
						if (s4.equals(s6)) {
							if (LatexMathParser.OPERATOR_FUNCTIONS.contains(s3)) {
								// operator names take the whole rest as their argument
								s5 = s6;
								s6 = "";
							} else {
								// Other functions take only the first token as their argument, and
								// whatever follows is left for the main loop.
								String as1[] = LatexMathParser.splitFirstToken(s6);
								s5 = as1[0];
								s6 = as1[1];
							}
							s5 = LatexMathParser.stripBrackets(s5);
							ArrayList arraylist1 = new ArrayList();
							ArrayList arraylist2 = new ArrayList();
							String s7 = "";
							// i1 tracks bracket depth, so a comma splits only at depth 0. For
							// example "a,(b,c)" gives the pieces "a" and "(b,c)". A comma met
							// while the current piece is empty is kept as part of that piece.
							int i1 = 0;
							// split the arguments on top-level commas
							for (int j2 = 0; j2 < s5.length(); j2++) {
								String s8 = Character.toString(s5.charAt(j2));
								if (s8.equals(",") && i1 == 0 && s7.length() > 0) {
									arraylist2.add(s7);
									s7 = "";
								} else {
									if (LatexMathParser.OPEN_BRACKETS.contains(s8)) {
										i1++;
									} else if (LatexMathParser.CLOSE_BRACKETS.contains(s8)) {
										i1--;
									}
									s7 += s8;
								}
							}

							// The last piece is added here. An empty argument string gives the
							// function no inputs.
							if (s7.length() > 0) {
								arraylist2.add(s7);
							}
							String s10;
							for (Iterator iterator = arraylist2.iterator(); iterator
									.hasNext(); arraylist1.add(new Expression(s10))) {
								s10 = (String) iterator.next();
							}

							mathbasefuncvalue.getInputs().addAll(arraylist1);
							mathbasefuncvalue.setDivision(expressionterm.IsDivision());
							expression2.terms.add(mathbasefuncvalue);
							// The loop ends with s1 set to the text after the argument; the break
							// leaves the do loop.
							s1 = s6;
							break;
						}
						// Scripts were consumed, so the loop tries again on the shorter text.
						s4 = s6;
					} while (true);
					continue;
				}
				// A non-function command becomes an Operator holding group 2 as its symbol. It
				// opens a new group only if the current one already has factors. Unlike the
				// single-character case further down, no fresh group is opened after it, so the
				// factors that follow join the operator's group.
				if (LatexMathParser.COMMAND.matcher(s1).find()) {
					if (!expression2.terms.isEmpty()) {
						expression2 = new ExpressionProduct();
						arraylist.add(expression2);
					}
					Operator operator = new Operator();
					operator.symbol = "";
					expression2.terms.add(operator);
					Matcher matcher6 = LatexMathParser.COMMAND
							.matcher(LatexMathParser.parseOperator(s1, operator));
					matcher6.find();
					operator.symbol = matcher6.group(2);
					s1 = matcher6.group(3);
					continue;
				}
				String s11 = (new StringBuilder()).append("").append(s1.charAt(0)).toString();
				// When this character follows a factor, it is stored as that factor's Unit instead
				// of being read as an operator.
				if (s11.equals("\260") && !expression2.terms.isEmpty()) {
					ExpressionTerm expressionterm1 = (ExpressionTerm) StringUtil.getFromEnd(1, expression2.terms);
					expressionterm1.Unit = s11;
					s1 = s1.substring(1);
					continue;
				}
				if (s11.equals("!") && !expression2.terms.isEmpty()) {
					ExpressionTerm expressionterm2 = (ExpressionTerm) StringUtil.getFromEnd(1, expression2.terms);
					// "!" replaces the last factor with a FactorialFuncValue that wraps it, so
					// "n!" leaves the group holding one factorial factor. With no earlier factor,
					// the "!" falls through and is treated as an operator.
					expression2.terms.set(-1 + expression2.terms.size(), new FactorialFuncValue(expressionterm2));
					s1 = s1.substring(1);
					continue;
				}
				// Any other character becomes an Operator in a group of its own, followed by a
				// fresh group. If '=' reaches this point, "x=y" gives the groups [x], [=], [y]. If
				// the text ends right after the operator, the last group stays empty.
				if (!expression2.terms.isEmpty()) {
					expression2 = new ExpressionProduct();
					arraylist.add(expression2);
				}
				Operator operator1 = new Operator((new StringBuilder()).append("").append(s1.charAt(0)).toString());
				expression2.terms.add(operator1);
				expression2 = new ExpressionProduct();
				arraylist.add(expression2);
				s1 = s1.substring(1);
				continue;
			}
			// Reached only when OP_LETTER matched. The name starts empty in case LETTER does not
			// match after parseOperator.
			Variable variable = new Variable();
			variable.name = "";
			expression2.terms.add(variable);
			s1 = LatexMathParser.parseOperator(s1, variable);
			Matcher matcher1 = LatexMathParser.LETTER.matcher(s1);
			if (matcher1.find()) {
				variable.name = matcher1.group(1);
				s1 = matcher1.group(2);
			}
		}
	}

	/**
	 * Handles at most one "^" and then one "_", in that order, and returns the unread rest. "^2_3"
	 * sets both scripts, while "_3^2" sets only the subscript and leaves "^2" for the caller,
	 * which is why callers loop. A marker with nothing after it is consumed and no script is set.
	 */
	public static String parseScripts(String s, ExpressionTerm expressionterm) {
		if (s.startsWith("^")) {
			s = s.substring(1);
			if (s.length() > 0) {
				String as[] = LatexMathParser.splitFirstToken(s);
				s = as[1];
				Expression expression = new Expression(LatexMathParser.stripBrackets(as[0]));
				expressionterm.setSuperscript(expression);
			}
		}
		if (s.startsWith("_")) {
			s = s.substring(1);
			if (s.length() > 0) {
				String as1[] = LatexMathParser.splitFirstToken(s);
				s = as1[1];
				Expression expression1 = new Expression(LatexMathParser.stripBrackets(as1[0]));
				expressionterm.setSubscript(expression1);
			}
		}
		return s;
	}

	/**
	 * Gathers each factor's AssignableVariableNames. Names are passed through CursorUtil.distinct
	 * and sorted first within each group, then again over the whole list, and the final pass
	 * decides the result.
	 */
	public List assignableVariables() {
		ArrayList arraylist = new ArrayList();
		Iterator iterator = terms.iterator();
		do {
			if (!iterator.hasNext()) {
				break;
			}
			ArrayList arraylist1 = new ArrayList();
			Iterator iterator1 = ((ExpressionProduct) iterator.next()).terms.iterator();
			do {
				if (!iterator1.hasNext()) {
					break;
				}
				ExpressionTerm expressionterm = (ExpressionTerm) iterator1.next();
				arraylist1.addAll(expressionterm.AssignableVariableNames());
			} while (true);
			ArrayList arraylist2 = CursorUtil.distinct(arraylist1);
			Collections.sort(arraylist2);
			arraylist.addAll(arraylist2);
		} while (true);
		ArrayList arraylist3 = CursorUtil.distinct(arraylist);
		Collections.sort(arraylist3);
		return arraylist3;
	}

	/**
	 * True only for exactly one group holding one factor that is a ConstantValue, Variable or
	 * MathBaseFuncValue. The group's sign and the factor's scripts are not checked.
	 */
	public boolean isSingleAtom() {
		if (terms.size() != 1) {
			return false;
		}
		ExpressionProduct expression2 = (ExpressionProduct) terms.get(0);
		if (expression2.terms.size() != 1) {
			return false;
		}
		ExpressionTerm expressionterm = (ExpressionTerm) expression2.terms.get(0);
		return (expressionterm instanceof ConstantValue) || (expressionterm instanceof Variable)
				|| (expressionterm instanceof MathBaseFuncValue);
	}

	/**
	 * Builds a new Expression from cloned factors and leaves this one unchanged. Each group is
	 * split into three lists: factors free of s, numerator factors with s, and divisor factors
	 * with s. A group with no factor in s becomes a lone 0 group. Otherwise its free factors are
	 * kept as they are, so constant divisors stay divisors. For example, "+ 3 x / y" with s = "x"
	 * becomes 3, /y, and the derivative of [x].
	 */
	public Expression derivative(String s) {
		Expression expression = new Expression();
		ArrayList arraylist = expression.terms;
		for (Iterator iterator = terms.iterator(); iterator.hasNext();) {
			ExpressionProduct expression2 = (ExpressionProduct) iterator.next();
			ArrayList arraylist2 = new ArrayList();
			ArrayList arraylist3 = new ArrayList();
			ArrayList arraylist4 = new ArrayList();
			// split into factors free of s, factors with s, and divisors with s
			for (Iterator iterator3 = expression2.terms.iterator(); iterator3.hasNext();) {
				ExpressionTerm expressionterm = (ExpressionTerm) iterator3.next();
				// A factor depends on s when its VariableNames list contains s, which may include
				// names inside scripts or nested expressions.
				if (!expressionterm.VariableNames().contains(s)) {
					arraylist2.add(expressionterm.clone());
				} else if (expressionterm.IsDivision) {
					ExpressionTerm expressionterm2 = expressionterm.clone();
					// The divisor copy loses its division flag so it can act as v, the plain
					// denominator, in v' and v^2.
					expressionterm2.IsDivision = false;
					arraylist4.add(expressionterm2);
				} else {
					arraylist3.add(expressionterm.clone());
				}
			}

			ExpressionProduct expression3;
			if (arraylist3.size() == 0 && arraylist4.size() == 0) {
				ConstantValue constantvalue = new ConstantValue(0.0D);
				ExpressionProduct expression4 = new ExpressionProduct(constantvalue);
				expression3 = expression4;
			} else {
				ExpressionProduct expression5 = new ExpressionProduct();
				expression5.sign = expression2.sign;
				ArrayList arraylist5 = expression5.terms;
				arraylist5.addAll(arraylist2);
				// Only numerator factors depend on s, so the product is handed to
				// ExpressionProduct.differentiate as a whole.
				if (arraylist4.size() == 0) {
					arraylist5.add(ExpressionProduct.differentiate(s, arraylist3));
				} else if (arraylist3.size() != 0) {
					// quotient rule: (u'v - uv') / v^2
					ArrayList arraylist10 = ExpressionProduct.cloneTerms(arraylist3);
					ArrayList arraylist11 = new ArrayList();
					arraylist11.addAll(arraylist10);
					ArrayList arraylist12 = ExpressionProduct.cloneTerms(arraylist4);
					ArrayList arraylist13 = new ArrayList();
					arraylist13.addAll(arraylist12);
					Expression expression13 = new Expression();
					ExpressionProduct expression14 = new ExpressionProduct();
					ExpressionProduct expression15 = new ExpressionProduct();
					expression15.sign = "+";
					for (Iterator iterator4 = arraylist13.iterator(); iterator4.hasNext();) {
						ExpressionTerm expressionterm3 = (ExpressionTerm) iterator4.next();
						expression15.terms.add(expressionterm3.clone());
					}
					expression14.terms.addAll(expression15.terms);
					expression14.terms.add(ExpressionProduct.differentiate(s, arraylist3));
					expression13.terms.add(expression14);
					ExpressionProduct expression17 = new ExpressionProduct();
					expression17.sign = "-";
					ArrayList arraylist14 = new ArrayList();
					for (Iterator iterator5 = arraylist11.iterator(); iterator5.hasNext(); arraylist14
							.add(((ExpressionTerm) iterator5.next()).clone())) {
					}

					expression17.terms.addAll(arraylist14);
					expression17.terms.add(ExpressionProduct.differentiate(s, arraylist4));
					expression13.terms.add(expression17);
					ExpressionProduct expression20 = new ExpressionProduct();
					expression20.sign = "+";
					for (Iterator iterator6 = arraylist13.iterator(); iterator6.hasNext();) {
						ExpressionTerm expressionterm4 = (ExpressionTerm) iterator6.next();
						expression20.terms.add(expressionterm4.clone());
					}

					// pow does not compute anything: it wraps the v group in an ExpressionValue
					// with superscript 2.
					Expression expression21 = new Expression(expression20).pow(new Expression(2D));
					ExpressionValue expressionvalue1 = new ExpressionValue(expression21);
					ExpressionProduct expression22 = new ExpressionProduct(expressionvalue1);
					// The divisor has a single group, so divide adds v^2 as a flipped division
					// factor to each of the two numerator groups.
					expression13 = expression13.divide(new Expression(expression22), true);
					arraylist5.add(new ExpressionValue(expression13));
				} else {
					// derivative of a reciprocal: -v' / v^2
					ArrayList arraylist6 = ExpressionProduct.cloneTerms(arraylist4);
					ArrayList arraylist7 = new ArrayList();
					arraylist7.addAll(arraylist6);
					Expression expression7 = new Expression();
					ConstantValue constantvalue1 = new ConstantValue(1.0D);
					ExpressionProduct expression8 = new ExpressionProduct(constantvalue1);
					expression8.sign = "-";
					expression8.terms.add(ExpressionProduct.differentiate(s, arraylist4));
					expression7.terms.add(expression8);
					ExpressionProduct expression10 = new ExpressionProduct();
					expression10.sign = "+";
					Iterator iterator1 = arraylist7.iterator();
					do {
						if (!iterator1.hasNext()) {
							break;
						}
						ExpressionTerm expressionterm1 = (ExpressionTerm) iterator1.next();
						expression10.terms.add(expressionterm1.clone());
					} while (true);
					Expression expression11 = new Expression(expression10).pow(new Expression(2D));
					ExpressionValue expressionvalue = new ExpressionValue(expression11);
					ExpressionProduct expression12 = new ExpressionProduct(expressionvalue);
					expression7 = expression7.divide(new Expression(expression12), true);
					arraylist5.add(new ExpressionValue(expression7));
				}
				expression3 = expression5;
			}
			arraylist.add(expression3);
		}

		return expression;
	}

	/**
	 * Division is symbolic. An empty divisor returns the target unchanged. A single-group divisor
	 * is distributed: each group gets its own clone of the divisor's factors with every division
	 * flag flipped, and the signs are combined. For example, (a+b)/(c) gives a/c + b/c, and
	 * dividing by a factor that is already a divisor turns it into a multiplier. A divisor with
	 * several groups is added whole to each group as a bracketed division factor.
	 */
	public Expression divide(Expression expression, boolean flag) {
		Expression expression1;
		if (flag) {
			expression1 = this;
		} else {
			expression1 = clone();
		}
		if (expression.terms.isEmpty()) {
			return expression1;
		}
		if (expression.terms.size() == 1) {
			Iterator iterator = expression1.terms.iterator();
			do {
				if (!iterator.hasNext()) {
					break;
				}
				ExpressionProduct expression2 = (ExpressionProduct) iterator.next();
				ExpressionProduct expression3 = (ExpressionProduct) expression.terms.get(0);
				// The divisor is cloned again for each group, so no two groups share factor
				// objects.
				ArrayList arraylist = expression3.clone().terms;
				ExpressionTerm expressionterm;
				for (Iterator iterator1 = arraylist.iterator(); iterator1.hasNext(); expressionterm
						.setDivision(!expressionterm.IsDivision())) {
					expressionterm = (ExpressionTerm) iterator1.next();
				}

				expression2.terms.addAll(arraylist);
				expression2.sign = expression2.combineSigns(expression3.sign);
			} while (true);
		} else {
			Iterator iterator2 = expression1.terms.iterator();
			do {
				if (!iterator2.hasNext()) {
					break;
				}
				ExpressionProduct expression4 = (ExpressionProduct) iterator2.next();
				ExpressionTerm expressionterm1 = new ExpressionValue(expression.clone());
				expressionterm1.setDivision(true);
				expression4.terms.add(expressionterm1);
			} while (true);
		}
		return expression1;
	}

	/**
	 * Works in place and returns this. For each group, bracketed factors raised to a positive
	 * integer power are first repeated that many times, so (a+b)^2 becomes (a+b)(a+b). Each factor
	 * is then expanded and sorted into four lists: plain multipliers, bracketed multipliers, plain
	 * divisors with the flag cleared, and bracketed divisors. Numerator and denominator are
	 * multiplied out through ExpressionProduct.multiplyAll and divided, and the group's sign is
	 * applied afterwards.
	 */
	public Expression expand(int i, Context3 context3) {
		ArrayList arraylist = new ArrayList();
		for (Iterator iterator = terms.iterator(); iterator.hasNext();) {
			ExpressionProduct expression2 = (ExpressionProduct) iterator.next();
			ArrayList arraylist1 = expression2.terms;
			ArrayList arraylist2 = new ArrayList();
			for (Iterator iterator1 = arraylist1.iterator(); iterator1.hasNext();) {
				ExpressionTerm expressionterm = (ExpressionTerm) iterator1.next();
				if (expressionterm instanceof ExpressionValue) {
					ExpressionValue expressionvalue = (ExpressionValue) expressionterm;
					List list;
					if (expressionvalue.HasSuperscript() && expressionvalue.getSuperscript().isPositiveInteger()) {
						// a positive integer power becomes that many copies of the base
						ArrayList arraylist3 = new ArrayList();
						list = arraylist3;
						int j1 = (int) expressionvalue.getSuperscript().numericValue();
						// The superscript is cleared on the original before copying, and again on
						// each copy, so no repeated factor keeps the power.
						expressionvalue.setSuperscript(null);
						for (int k1 = 0; k1 < j1; k1++) {
							ExpressionValue expressionvalue1 = (ExpressionValue) expressionvalue.clone();
							expressionvalue1.setSuperscript(null);
							arraylist3.add(expressionvalue1);
						}

					} else {
						list = Arrays.asList(new ExpressionValue[] { expressionvalue });
					}
					arraylist2.addAll(list);
				} else {
					arraylist2.add(expressionterm);
				}
			}

			arraylist1.clear();
			arraylist1.addAll(arraylist2);
			ArrayList arraylist4 = new ArrayList();
			ArrayList arraylist5 = new ArrayList();
			ArrayList arraylist6 = new ArrayList();
			ArrayList arraylist7 = new ArrayList();
			for (Iterator iterator2 = arraylist1.iterator(); iterator2.hasNext();) {
				ExpressionTerm expressionterm1 = (ExpressionTerm) iterator2.next();
				expressionterm1.Expand(i, context3);
				if (expressionterm1.IsDivision()) {
					if (expressionterm1 instanceof ExpressionValue && !expressionterm1.HasSubscript()
							&& !expressionterm1.HasSuperscript()) {
						arraylist7.add(((ExpressionValue) expressionterm1).expression);
					} else {
						ExpressionTerm expressionterm2 = expressionterm1.clone();
						expressionterm2.setDivision(false);
						arraylist5.add(expressionterm2);
					}
				} else if (expressionterm1 instanceof ExpressionValue && !expressionterm1.HasSubscript()
						&& !expressionterm1.HasSuperscript()) {
					arraylist6.add(((ExpressionValue) expressionterm1).expression);
				} else {
					arraylist4.add(expressionterm1);
				}
			}

			Expression expression7;
			// The size is taken after the power expansion, so (a+b)^2 alone counts as two factors
			// and gets multiplied out.
			if (arraylist1.size() <= 1) {
				expression7 = new Expression(expression2);
			} else if (arraylist6.isEmpty() && arraylist7.isEmpty()) {
				expression7 = new Expression(expression2);
			} else {
				Expression expression5 = new Expression();
				if (!arraylist4.isEmpty() || !arraylist6.isEmpty()) {
					expression5 = ExpressionProduct.multiplyAll(arraylist4, arraylist6);
				}
				Expression expression6 = new Expression();
				if (!arraylist5.isEmpty() || !arraylist7.isEmpty()) {
					expression6 = ExpressionProduct.multiplyAll(arraylist5, arraylist7);
				}
				expression7 = new Expression();
				if (!expression5.terms.isEmpty()) {
					expression7.terms.addAll(expression5.terms);
				} else {
					// With no multipliers left, the numerator is 1, so the divisors still have
					// something to divide.
					expression7 = new Expression(1.0D);
				}
				if (!expression6.terms.isEmpty()) {
					expression7 = expression7.divide(expression6, false);
				}
				// multiplyAll works on the factors only, so a "-" group sign is applied here by
				// negating every resulting group.
				if (expression2.sign.equals("-")) {
					expression7.negate();
				}
				ExpressionProduct expression8;
				for (Iterator iterator3 = expression7.terms.iterator(); iterator3.hasNext(); expression8
						.normalizeDivisions()) {
					expression8 = (ExpressionProduct) iterator3.next();
				}
			}
			arraylist.addAll(expression7.terms);
		}
		terms.clear();
		terms.addAll(arraylist);
		return this;
	}

	@Override
	public boolean equals(Object obj) {
		ArrayList arraylist = terms;
		if (obj != null && Expression.class == obj.getClass()) {
			ArrayList arraylist1 = ((Expression) obj).terms;
			if (arraylist.size() == arraylist1.size()) {

				for (int j = 0; j < arraylist.size(); j++) {

					if (!arraylist.contains(arraylist1.get(j)) || !arraylist1.contains(arraylist.get(j))) {
						return false;
					}
				}

				return true;
			}
		}
		return false;
	}

	/**
	 * Formats the expression with toString and matches ASSIGNMENT against that text. Group 1
	 * becomes the key, and group 3 is parsed anew as the value. No match gives an empty map, and
	 * there is at most one entry.
	 */
	public HashMap<String, Expression> toAssignmentMap() {
		HashMap<String, Expression> hashmap = new HashMap<>();
		String s = toString();
		Matcher matcher = LatexMathParser.ASSIGNMENT.matcher(s);
		if (matcher.find()) {
			String s1 = matcher.group(1);
			String s2 = matcher.group(3);
			hashmap.put(s1, new Expression(s2));
		}
		return hashmap;
	}

	/**
	 * False for no groups or for any empty group. Otherwise true only when every factor in every
	 * group reports IsConvertibleToDouble.
	 */
	public boolean isNumeric() {
		if (terms.isEmpty()) {
			return false;
		}
		Iterator iterator = terms.iterator();
		do {
			if (!iterator.hasNext()) {
				break;
			}
			ArrayList arraylist = ((ExpressionProduct) iterator.next()).terms;
			if (arraylist.isEmpty()) {
				return false;
			}
			Iterator iterator1 = arraylist.iterator();
			do {
				if (!iterator1.hasNext()) {
					break;
				}
				ExpressionTerm expressionterm = (ExpressionTerm) iterator1.next();
				if (!expressionterm.IsConvertibleToDouble()) {
					return false;
				}
			} while (true);
		} while (true);
		return true;
	}

	/**
	 * Requires exactly one group and leaves the rest to ExpressionProduct.isConvertibleToDouble.
	 */
	public boolean isConstant() {
		if (terms.size() != 1) {
			return false;
		} else {
			return ((ExpressionProduct) terms.get(0)).isConvertibleToDouble();
		}
	}

	public boolean isOne() {
		return isConstant() && numericValue() == 1.0D;
	}

	/**
	 * The int cast detects whole numbers: 3.0 passes, while 2.5 and 0 fail. 1e10 also fails,
	 * because the cast saturates at Integer.MAX_VALUE and no longer equals d.
	 */
	public boolean isPositiveInteger() {
		if (isConstant()) {
			double d = numericValue();
			if ((int) d == d && numericValue() > 0.0D) {
				return true;
			}
		}
		return false;
	}

	/**
	 * An expression with no groups counts as valid. The first factor whose IsValid is false ends
	 * the scan.
	 */
	public boolean isValid() {
		Iterator iterator = terms.iterator();
		do {
			if (!iterator.hasNext()) {
				break;
			}
			Iterator iterator1 = ((ExpressionProduct) iterator.next()).terms.iterator();
			while (iterator1.hasNext()) {
				ExpressionTerm expressionterm = (ExpressionTerm) iterator1.next();
				if (!expressionterm.IsValid()) {
					return false;
				}
			}
		} while (true);
		return true;
	}

	/**
	 * One group with one Variable factor that has no scripts. The group's sign is not checked.
	 */
	public boolean isSingleVariable() {
		if (terms.size() != 1) {
			return false;
		}
		ArrayList arraylist = ((ExpressionProduct) terms.get(0)).terms;
		if (arraylist.size() != 1) {
			return false;
		}
		ExpressionTerm expressionterm = (ExpressionTerm) arraylist.get(0);
		return (expressionterm instanceof Variable) && !expressionterm.HasSubscriptOrSuperscript();
	}

	/**
	 * Distributes: each group of the target is paired with each group of the argument, giving a
	 * clone with both factor lists joined and the signs combined. Sizes n and m give n·m groups,
	 * for example (a+b)(c-d) gives ac, -ad, bc, -bd. An empty argument leaves the target with no
	 * groups.
	 */
	public Expression multiply(Expression expression, boolean flag) {
		Expression expression1;
		if (flag) {
			expression1 = this;
		} else {
			expression1 = clone();
		}
		ArrayList arraylist = expression1.terms;
		ArrayList arraylist1 = new ArrayList();
		for (Iterator iterator = arraylist.iterator(); iterator.hasNext();) {
			ExpressionProduct expression2 = (ExpressionProduct) iterator.next();
			Iterator iterator1 = expression.terms.iterator();
			while (iterator1.hasNext()) {
				ExpressionProduct expression3 = (ExpressionProduct) iterator1.next();
				ExpressionProduct expression4 = expression2.clone();
				expression4.terms.addAll(expression3.clone().terms);
				expression4.sign = expression4.combineSigns(expression3.sign);
				arraylist1.add(expression4);
			}
		}

		arraylist.clear();
		arraylist.addAll(arraylist1);
		return expression1;
	}

	/**
	 * Flips every group that isPositive to "-" and every "-" to "+". A group matching neither test
	 * keeps its sign.
	 */
	public void negate() {
		Iterator iterator = terms.iterator();
		do {
			if (!iterator.hasNext()) {
				break;
			}
			ExpressionProduct expression2 = (ExpressionProduct) iterator.next();
			if (expression2.isPositive()) {
				expression2.sign = "-";
			} else if (expression2.sign.equals("-")) {
				expression2.sign = "+";
			}
		} while (true);
	}

	/**
	 * The power is kept symbolic. An empty exponent returns a plain clone. Otherwise the result is
	 * one group with one bracketed factor carrying the exponent as its superscript, and both sides
	 * are cloned so later edits reach neither this nor the argument.
	 */
	public Expression pow(Expression expression) {
		if (expression.terms.isEmpty()) {
			return clone();
		} else {
			ExpressionTerm expressionterm = new ExpressionValue(clone());
			expressionterm.setSuperscript(expression.clone());
			Expression expression1 = new Expression();
			ExpressionProduct expression2 = new ExpressionProduct();
			expression2.terms.add(expressionterm);
			expression1.terms.add(expression2);
			return expression1;
		}
	}

	/**
	 * The text s is captured before any change, because the method calls itself again until a pass
	 * leaves toString unchanged. The depth i is handed down as i+1 or i+2 to nested calls.
	 */
	public Expression simplify(int i, Context3 context3) {
		String s = toString();
		flatten();
		Iterator iterator = terms.iterator();
		do {
			if (!iterator.hasNext()) {
				break;
			}
			ExpressionProduct expression2 = (ExpressionProduct) iterator.next();
			ArrayList arraylist = expression2.terms;
			for (Iterator iterator1 = arraylist.iterator(); iterator1.hasNext();) {
				ExpressionTerm expressionterm2 = (ExpressionTerm) iterator1.next();
				expressionterm2.Simplify(i + 1, context3);
			}

			// combine factors that share a base and subscript
			ArrayList arraylist0 = new ArrayList();
			ArrayList arraylist1;
			for (List list = new ArrayList(arraylist); !list.isEmpty(); list = arraylist1) {
				ExpressionTerm expressionterm = (ExpressionTerm) list.remove(0);
				arraylist1 = new ArrayList();
				Iterator iterator3 = list.iterator();
				do {
					if (!iterator3.hasNext()) {
						break;
					}
					ExpressionTerm expressionterm1 = (ExpressionTerm) iterator3.next();
					if (!expressionterm1.BaseEquals(expressionterm)
							|| !expressionterm.SubscriptEquals(expressionterm1.getSubscript())) {
						arraylist1.add(expressionterm1);
					} else {
						expressionterm.CombineSuperscript(expressionterm1);
					}
				} while (true);
				arraylist0.add(expressionterm);
			}

			arraylist.clear();
			arraylist.addAll(arraylist0);
			Iterator iterator4 = arraylist.iterator();
			do {
				if (!iterator4.hasNext()) {
					break;
				}
				ExpressionTerm expressionterm3 = (ExpressionTerm) iterator4.next();
				if (expressionterm3.HasSubscript()) {
					expressionterm3.getSubscript().simplify(i + 2, context3);
				}
				if (expressionterm3.HasSuperscript()) {
					expressionterm3.getSuperscript().simplify(i + 2, context3);
				}
				expressionterm3.Simplify(i + 2, context3);
			} while (true);
			// Factors are sorted with SwitchComparator before the numeric ones are folded
			// together.
			Collections.sort(arraylist, new SwitchComparator((byte) 18));
			// multiply all numeric factors into a single leading constant
			ArrayList arraylist2 = new ArrayList();
			// All numeric factors are multiplied into d. For example 2, x, 3 gives 6 in front of
			// x. When d is exactly 1 and symbolic factors remain, no constant is added, so 1·x
			// becomes x. A group of numbers only keeps its constant even when it is 1.
			double d = 1.0D;
			Iterator iterator5 = arraylist.iterator();
			do {
				if (!iterator5.hasNext()) {
					break;
				}
				ExpressionTerm expressionterm4 = (ExpressionTerm) iterator5.next();
				if (expressionterm4.IsConvertibleToDouble()) {
					d *= expressionterm4.ToDouble();
				} else {
					arraylist2.add(expressionterm4);
				}
			} while (true);
			if (d != 1.0D || arraylist2.isEmpty()) {
				// A negative product is moved into the group sign, so the stored constant is
				// always the absolute value.
				if (d < 0.0D) {
					if (expression2.isPositive()) {
						expression2.sign = "-";
					} else if (expression2.sign.equals("-")) {
						expression2.sign = "+";
					}
				}
				d = Math.abs(d);
				ConstantValue constantvalue = new ConstantValue(d);
				arraylist2.add(0, constantvalue);
			}
			arraylist.clear();
			arraylist.addAll(arraylist2);
		} while (true);
		// Once every group is simplified, expand multiplies out the bracketed factors before like
		// terms are merged.
		expand(i, context3);
		// merge like terms pairwise
		ArrayList arraylist3 = terms;
		// j points to the group being merged into. After a merge, the later group is removed and
		// the size shrinks, so j stays and looks for further partners. j moves on only when a pass
		// removes nothing, which is what the k check detects.
		int j = 0;
		do {
			if (j >= arraylist3.size() - 1) {
				break;
			}
			ExpressionProduct expression3 = (ExpressionProduct) arraylist3.get(j);
			int k = arraylist3.size();
			int l = j;
			for (int i1 = j + 1; i1 < k; i1++) {
				if (i1 >= arraylist3.size() || !expression3.hasSameSymbols((ExpressionProduct) arraylist3.get(i1))) {
					continue;
				}
				ExpressionProduct expression4 = (ExpressionProduct) arraylist3.get(i1);
				ExpressionProduct expression5;
				// Two numeric groups are summed with their signs, for example 2 and -5 give the
				// group "-" 3.
				if (expression3.isConvertibleToDouble() && expression4.isConvertibleToDouble()) {
					double d1 = expression3.getValue();
					double d2 = expression4.getValue() + d1;
					ArrayList arraylist4 = new ArrayList();
					ExpressionProduct expression6 = new ExpressionProduct();
					if (d2 < 0.0D) {
						expression6.sign = "-";
					}
					d2 = Math.abs(d2);
					ConstantValue constantvalue1 = new ConstantValue(d2);
					expression6.terms.add(constantvalue1);
					arraylist4.add(expression6);
					expression5 = (ExpressionProduct) arraylist4.get(0);
				} else if (!expression3.hasSameSymbols(expression4)) {
					Expression expression7 = new Expression(expression3);
					Expression expression8 = new Expression(expression4);
					ExpressionProduct expression9 = new ExpressionProduct();
					ExpressionValue expressionvalue2 = new ExpressionValue(expression7);
					ArrayList arraylist5 = expression9.terms;
					arraylist5.add(expressionvalue2);
					ExpressionValue expressionvalue3 = new ExpressionValue(expression8);
					arraylist5.add(expressionvalue3);
					expression5 = expression9;
				} else {
					// Like symbolic groups keep the first group's symbolic factors, led by one
					// bracketed factor that holds both numeric parts with their signs. For
					// example, 2x + 3x becomes (2 + 3)·x, which the next pass folds to 6x.
					ExpressionProduct expression10 = expression3.clone().getSymbolicTerms();
					ExpressionProduct expression11 = expression3.getConvertibleTerms();
					expression11.sign = expression3.sign;
					ExpressionProduct expression12 = expression4.getConvertibleTerms();
					expression12.sign = expression4.sign;
					List list1 = Arrays.asList(new ExpressionProduct[] { expression11, expression12 });
					// The int constructor leaves terms unset, so it is assigned right away before
					// use.
					Expression expression13 = new Expression(0);
					expression13.terms = new ArrayList();
					for (Iterator iterator6 = list1.iterator(); iterator6.hasNext();) {
						ExpressionProduct expression14 = (ExpressionProduct) iterator6.next();
						expression13.terms.add(expression14.clone());
					}

					ExpressionValue expressionvalue4 = new ExpressionValue(expression13);
					ArrayList arraylist6 = expression10.terms;
					arraylist6.add(0, expressionvalue4);
					expression5 = expression10;
				}
				arraylist3.set(j, expression5);
				arraylist3.remove(i1);
				break;
			}

			if (k == arraylist3.size()) {
				j = l + 1;
			}
		} while (true);
		ExpressionProduct expression2_1;
		for (Iterator iterator7 = arraylist3.iterator(); iterator7.hasNext(); expression2_1.normalizeDivisions()) {
			expression2_1 = (ExpressionProduct) iterator7.next();
		}

		// Recursion stops only when a full pass leaves the text unchanged.
		if (toString().equals(s)) {
			return this;
		} else {
			return simplify(i, context3);
		}
	}

	/**
	 * Works in place. A base Variable whose name is a key in the map is replaced by what
	 * replaceWith returns, and that replacement is the factor kept. Bracketed factors recurse.
	 * Subscripts and superscripts are then substituted on the kept factor, including one that was
	 * just replaced. Function factors get SubstituteVariables.
	 */
	public void substitute(Map map) {
		for (Iterator iterator = terms.iterator(); iterator.hasNext();) {
			ExpressionProduct expression2 = (ExpressionProduct) iterator.next();
			ArrayList arraylist = new ArrayList();
			Iterator iterator1 = expression2.terms.iterator();
			while (iterator1.hasNext()) {
				ExpressionTerm expressionterm = (ExpressionTerm) iterator1.next();
				if (expressionterm.IsBaseVariable()) {
					Variable variable = (Variable) expressionterm;
					String s = variable.name;
					if (map.containsKey(s)) {
						expressionterm = variable.replaceWith(map.get(s));
					}
				} else if (expressionterm instanceof ExpressionValue) {
					((ExpressionValue) expressionterm).expression.substitute(map);
				}
				if (expressionterm.HasSubscript()) {
					expressionterm.getSubscript().substitute(map);
				}
				if (expressionterm.HasSuperscript()) {
					expressionterm.getSuperscript().substitute(map);
				}
				if (expressionterm instanceof MathBaseFuncValue) {
					((MathBaseFuncValue) expressionterm).SubstituteVariables(map);
				}
				arraylist.add(expressionterm);
			}

			expression2.terms.clear();
			expression2.terms.addAll(arraylist);
		}

	}

	/**
	 * Sums getValue over the groups, and an expression with no groups gives 0.
	 */
	public double numericValue() {
		double d = 0.0D;
		ExpressionProduct expression2;
		for (Iterator iterator = terms.iterator(); iterator.hasNext(); d += expression2.getValue()) {
			expression2 = (ExpressionProduct) iterator.next();
		}

		return d;
	}

	public double evaluate(Map map) {
		double d = 0.0D;
		Iterator iterator = terms.iterator();
		do {
			if (!iterator.hasNext()) {
				break;
			}
			ExpressionProduct expression2 = (ExpressionProduct) iterator.next();
			double d1 = 1.0D;
			ExpressionTerm expressionterm;
			for (Iterator iterator1 = expression2.terms.iterator(); iterator1.hasNext(); d1 *= expressionterm
					.ToDouble(map)) {
				expressionterm = (ExpressionTerm) iterator1.next();
			}

			if (!expression2.isPositive()) {
				d1 = -d1;
			}
			d += d1;
		} while (true);
		return d;
	}

	@Override
	public String toString() {
		StringBuilder stringbuilder = new StringBuilder();
		ArrayList arraylist = terms;
		for (int i = 0; i < arraylist.size(); i++) {

			// After an operator group (such as "="), the next one is formatted with position 0, so
			// its "+" is left out.
			int j = i > 0 && ((ExpressionProduct) arraylist.get(i - 1)).isSingleVariable() ? 0 : i;
			ExpressionProduct expression2 = (ExpressionProduct) arraylist.get(i);
			stringbuilder.append(expression2.format(j));
		}

		return LatexMathParser.stripBrackets(stringbuilder.toString());
	}

	/**
	 * Calls normalizeDivisions on each group first, so this formatting also changes the groups.
	 * Each factor is rendered with its index within the group.
	 */
	public String toLatex() {
		StringBuilder stringbuilder = new StringBuilder();
		ArrayList arraylist = terms;

		for (int i1 = 0; i1 < arraylist.size(); i1++) {
			int j = i1 > 0 && ((ExpressionProduct) arraylist.get(i1 - 1)).isSingleVariable() ? 0 : i1;
			ExpressionProduct expression2 = (ExpressionProduct) arraylist.get(i1);
			ArrayList arraylist1 = expression2.terms;
			expression2.normalizeDivisions();
			StringBuilder stringbuilder1 = new StringBuilder();
			for (int j1 = 0; j1 < arraylist1.size(); j1++) {
				String s = ((ExpressionTerm) arraylist1.get(j1)).ToLatex(j1);
				// A division factor after the first one wraps everything built so far as the
				// numerator. So a, b, /c gives \frac{ab}{c}, and a later factor d is added after
				// the fraction. A division factor at index 0 is written without \frac.
				if (j1 > 0 && ((ExpressionTerm) arraylist1.get(j1)).IsDivision()) {
					s = (new StringBuilder())
							.append("\\frac{")
							.append(LatexMathParser.stripBrackets(stringbuilder1.toString()))
							.append("}{").append(LatexMathParser.stripBrackets(s)).append("}").toString();
					stringbuilder1.setLength(0);
					stringbuilder1.append(s);
				} else if (stringbuilder1.length() > 0 && s.length() > 0
						&& LatexMathParser.NUMBER.matcher(Character.toString(stringbuilder1
								.charAt(stringbuilder1.length() - 1))).matches()
						&& LatexMathParser.NUMBER.matcher(Character.toString(s.charAt(0))).matches()) {
					// two adjacent digits need an explicit multiplication sign
					stringbuilder1.append((new StringBuilder()).append("\\times").append(s).toString());
				} else {
					stringbuilder1.append((new StringBuilder()).append("").append(s).toString());
				}
			}

			String s1 = LatexMathParser.stripBrackets(stringbuilder1.toString());
			// A positive sign is written only when the group is not printed as first and is not an
			// operator. A negative sign is always written.
			if (expression2.isPositive()) {
				if (j > 0 && !expression2.isSingleVariable()) {
					s1 = (new StringBuilder()).append(expression2.sign).append(s1).toString();
				}
			} else {
				s1 = (new StringBuilder()).append(expression2.sign).append(s1).toString();
			}
			stringbuilder.append(s1);

		}

		return LatexMathParser.stripBrackets(stringbuilder.toString());
	}

	/**
	 * Works in place and handles nested cases fully, because the spliced copy is flattened first.
	 * Only a group whose single factor is a bracketed expression, with no division flag and no
	 * scripts, is replaced: its groups take its place, negated when the group's sign is "-". For
	 * example, a - (b + c) becomes a, -b, -c. Every other group is kept as it is.
	 */
	public void flatten() {
		ArrayList arraylist = new ArrayList();
		ArrayList arraylist1 = terms;
		for (int i = 0; i < arraylist1.size(); i++) {
			ExpressionProduct expression2 = (ExpressionProduct) arraylist1.get(i);
			ArrayList arraylist2 = expression2.terms;
			Object obj;
			if (arraylist2.size() != 1) {
				ArrayList arraylist3 = new ArrayList();
				arraylist3.add(expression2);
				obj = arraylist3;
			} else {
				ExpressionTerm expressionterm = (ExpressionTerm) arraylist2.get(0);
				if (expressionterm.IsDivision()) {
					ArrayList arraylist4 = new ArrayList();
					arraylist4.add(expression2);
					obj = arraylist4;
				} else if (expressionterm.HasSubscriptOrSuperscript()) {
					ArrayList arraylist5 = new ArrayList();
					arraylist5.add(expression2);
					obj = arraylist5;
				} else if (!(expressionterm instanceof ExpressionValue)) {
					ArrayList arraylist6 = new ArrayList();
					arraylist6.add(expression2);
					obj = arraylist6;
				} else {
					// a lone bracketed expression is spliced into this one
					ExpressionValue expressionvalue = (ExpressionValue) expressionterm;
					// The inner expression is cloned so that negating and flattening it does not
					// change the ExpressionValue it came from.
					Expression expression3 = expressionvalue.expression.clone();
					if (expression2.sign.equals("-")) {
						expression3.negate();
					}
					expression3.flatten();
					obj = expression3.terms;
				}
			}
			arraylist.addAll(((java.util.Collection) (obj)));
		}

		arraylist1.clear();
		arraylist1.addAll(arraylist);
	}

	/**
	 * Same steps as assignableVariables, but gathers each factor's VariableNames.
	 */
	public List<String> variableNames() {
		ArrayList arraylist = new ArrayList();
		Iterator iterator = terms.iterator();
		do {
			if (!iterator.hasNext()) {
				break;
			}
			ArrayList arraylist1 = new ArrayList();
			Iterator iterator1 = ((ExpressionProduct) iterator.next()).terms.iterator();
			do {
				if (!iterator1.hasNext()) {
					break;
				}
				ExpressionTerm expressionterm = (ExpressionTerm) iterator1.next();
				arraylist1.addAll(expressionterm.VariableNames());
			} while (true);
			ArrayList arraylist2 = CursorUtil.distinct(arraylist1);
			Collections.sort(arraylist2);
			arraylist.addAll(arraylist2);
		} while (true);
		ArrayList arraylist3 = CursorUtil.distinct(arraylist);
		Collections.sort(arraylist3);
		return arraylist3;
	}

	/**
	 * Copies each group with ExpressionProduct.clone, so the copy has its own terms list.
	 */
	@Override
	public Expression clone() {
		Expression expression = new Expression();
		for (Iterator iterator = terms.iterator(); iterator.hasNext();) {
			ExpressionProduct expression2 = (ExpressionProduct) iterator.next();
			expression.terms.add(expression2.clone());
		}

		return expression;
	}

	public Expression() {
		terms = new ArrayList();
	}

	public Expression(ExpressionProduct expression) {
		ArrayList arraylist = new ArrayList();
		terms = arraylist;
		// Stores a clone, so later edits to the passed product do not reach this expression.
		arraylist.add(expression.clone());
	}

	/**
	 * The sign is kept in the group and the magnitude in the ConstantValue, so -2.5 becomes a "-"
	 * group holding 2.5. For d of zero or more, the group keeps whatever sign a new
	 * ExpressionProduct starts with.
	 */
	public Expression(double d) {
		ArrayList arraylist = new ArrayList();
		terms = arraylist;
		ExpressionProduct expression2 = new ExpressionProduct();
		if (d < 0.0D) {
			expression2.sign = "-";
		}
		d = Math.abs(d);
		ConstantValue constantvalue = new ConstantValue(d);
		expression2.terms.add(constantvalue);
		arraylist.add(expression2);
	}

	// leaves terms unset; the caller assigns it
	public Expression(int i) {
	}
}
