/*
 * Implements many unrelated orderings in one raw Comparator, chosen by the kind byte given at
 * construction. compare switches on that byte and casts both arguments to the type its case
 * expects, so callers must pass matching objects or get a ClassCastException. Many cases sort
 * descending by comparing the second argument against the first. Kind 8 builds fresh comparators
 * of kinds 11 and 12 to pick and compare the top question of each list, and kind 13 uses
 * parsesAsInt to tell numeric strings from other strings. Kinds with no case of their own, such as
 * 1 and 7, fall to default, which orders exactly as kind 28.
 */
package unnamed;

import android.graphics.PointF;
import android.util.Pair;

import com.google.common.collect.ComparisonChain;
import com.google.common.collect.Ordering;
import com.gallatec.qualera.ResultHistoryActivity;
import com.qualera.db.ResultTable;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public final class SwitchComparator implements Comparator{
    
    /**
     * Selects the branch of compare and stays fixed for the comparator's lifetime.
     */
    public final byte kind;
    
    public SwitchComparator(byte kind) {
        this.kind = kind;
    }
    
    @Override
    public final int compare(Object o1, Object o2){
        
        byte __index__ = this.kind;
        
        switch(__index__){
    
            case 0:
                
                Integer i1 = (Integer) o1;
                Integer i2 = (Integer) o2;
                {
                    // More set bits sort first. Comparing 7 (three bits) with 8 (one bit) gives 1
                    // - 3 = -2, so 7 comes before 8.
                    return Integer.bitCount(i2) - Integer.bitCount(i1);
                }
    
            case 2:
                
                Map.Entry<String, Integer> _e1 = (Map.Entry<String, Integer>) o1;
                Map.Entry<String, Integer> _e2 = (Map.Entry<String, Integer>) o2;
                {
                    // Entries sort by value, largest first; a null value fails on unboxing.
                    return Integer.compare(_e2.getValue(), _e1.getValue());
                }
                
            case 3:
               
                HistogramBucket barA = (HistogramBucket) o1;
                HistogramBucket barB = (HistogramBucket) o2;
                {
                    // Buckets sort by value, largest first.
                    return Double.compare(barB.value, barA.value);
                }
    
            case 4:
                
                Map.Entry<String, Double> _e4 = (Map.Entry<String, Double>) o1;
                Map.Entry<String, Double> _e5 = (Map.Entry<String, Double>) o2;
                {
                    return Double.compare(_e5.getValue(), _e4.getValue());
                }
                
            case 5:
    
                SkeletonSection section1 = (SkeletonSection) o1;
                SkeletonSection section2 = (SkeletonSection) o2;
                {
                    // A higher position sorts first.
                    return Integer.compare(section2.position, section1.position);
                }
            
            case 6:
                
                Integer p1 = (Integer) o1;
                Integer p2 = (Integer) o2;
    
                // -1 sorts before every other value, so compare(-1, 5) is -1 and compare(5, -1) is
                // 1. Other values sort ascending by their difference, so compare(3, 8) is -5.
                if(p1 == -1) {
    
                    if(p2 == -1){
                        return 0;
                    }else{
                        return -1;
                    }
        
                }else{
        
                    if(p2 == -1){
                       
                        return 1;
                    }else{
        
                        return p1 - p2;
                    }
                }
            case 8:
    
                final List<Question2> n1 = (List<Question2>) o1;
                final List<Question2> n2 = (List<Question2>) o2;
                {
                    // Lists are ranked first by their best question under kind 11, then by size
                    // with smaller first, then by their best question under kind 12.
                    // Collections.max throws NoSuchElementException on an empty list, so both
                    // lists must be non-empty.
                    return ComparisonChain.start()
                            .compare(
                                    Collections.max(n1, new SwitchComparator((byte) 11)),
                                    Collections.max(n2, new SwitchComparator((byte) 11)),
                                    new SwitchComparator((byte) 11)
                            )
                            .compare(n1.size(), n2.size())
                            .compare(
                                    Collections.max(n1, new SwitchComparator((byte) 12)),
                                    Collections.max(n2, new SwitchComparator((byte) 12)),
                                    new SwitchComparator((byte) 12)
                            ).result();
                }
                
            case 9:
    
                final List _l1 = (List) o1;
                final List _l2 = (List) o2;
                {
                    // Each list's maximum is found by its elements' natural ordering, so the
                    // elements must be mutually Comparable and the lists non-empty. The two maxima
                    // are then compared through Rankable.compareWith.
                    return ((Rankable) Collections.max(_l1)).compareWith((Rankable) Collections.max(_l2));
                }
                
            case 10:
    
                final List<? extends Orderable> o1_ = (List<? extends Orderable>) o1;
                final List<? extends Orderable> o2_ = (List<? extends Orderable>) o2;
                {
                    // Only the first elements decide; an empty list throws
                    // IndexOutOfBoundsException.
                    return o1_.get(0).compareWith(o2_.get(0));
                }
                
            case 11:
    
                final Question2 _1 = (Question2) o1;
                final Question2 _2 = (Question2) o2;
                {
                    // Keys are tried in order, and the first non-zero one decides.
                    // compareFalseFirst puts false before true, so questions that are not due come
                    // first. The reversed orderings put more attempts, higher accuracy and higher
                    // difficulty first.
                    return ComparisonChain.start()
                        .compareFalseFirst(_1.due, _2.due)
                        .compare(_1.attempts,  _2.attempts, Ordering.natural().reverse())
                        .compare(_1.lastAttempt, _2.lastAttempt)
                        .compare(_1.secondInterval, _2.secondInterval)
                        .compare(_1.accuracy, _2.accuracy, Ordering.natural().reverse())
                        .compareFalseFirst(_1.favorable, _2.favorable)
                        .compare(_1.currentInterval, _2.currentInterval)
                        .compareFalseFirst(_1.grouped, _2.grouped)
                        .compareFalseFirst(_1.increasing, _2.increasing)
                        .compareFalseFirst(_1.hasAudio, _2.hasAudio)
                        .compare(_1.difficulty, _2.difficulty, Ordering.natural().reverse())
                        .compareFalseFirst(_1.answered, _2.answered)
                        .compareFalseFirst(_1.hasExplanation, _2.hasExplanation)
                        .result();
                }
                
            case 12:
    
                final Question2 _3 = (Question2) o1;
                final Question2 _4 = (Question2) o2;
                {
                    // Questions that are both increasing and due come after the rest. Within each
                    // group intervals sort ascending when increasing and due, descending otherwise.
                    final boolean increasing = _3.increasing;
                    final int _3r = _3.interval;
                    // The ordering is picked from the first argument's increasing and due flags
                    // alone. It is then used for both interval comparisons below.
                    final Ordering o = (increasing && _3.due) ?
                            SortOrders.ordering : SortOrders.ordering.reverse();
                    final ComparisonChain chain = ComparisonChain.start()
                        .compareFalseFirst(_3.pinned, _4.pinned)
                        .compareFalseFirst(increasing && _3.due, _4.increasing && _4.due)
                        .compare(_3.nextInterval, _4.nextInterval, o);
                    /*
                     * The sort key only takes part when the first question is
                     * both answered and explained.
                     * */
                    return (_3.answered && _3.hasExplanation ? chain.compare(_3.sortKey, _4.sortKey) : chain)
                        .compareFalseFirst(_3.needsExplanation, _4.needsExplanation)
                        .compare(_3r, _4.interval, o)
                        .result();
                }
                
            case 13:
    
                final String s1 = (String) o1;
                final String s2 = (String) o2;
                {
                    try {
                        // Two numeric strings compare as numbers, so "9" sorts before "10".
                        // Numeric strings come before all others, which are compared as text.
                        return Integer.compare(Integer.parseInt(s1), Integer.parseInt(s2));
                    }catch (NumberFormatException nfe){
        
                        /*
                        * Strings that can't be converted to integers are sorted
                        * alphabetically.
                        * */
                        final boolean n1s = parsesAsInt(s1);
                        final boolean n2s = parsesAsInt(s2);
                        // Reached when either string fails to parse. Comparing "7" with "abc"
                        // gives n1s true and n2s false, so "7" sorts first, while "abc" against
                        // "abd" falls to plain String order.
                        if(n1s != n2s){
                            return n1s ? -1 : 1;
                        }
                        return s1.compareTo(s2);
                    }
                }
            case 14:
                
                Map.Entry<String, Double> _e6 = (Map.Entry<String, Double>) o1;
                Map.Entry<String, Double> _e7 = (Map.Entry<String, Double>) o2;
                {
                    // Entries sort by value, largest first.
                    return Double.compare(_e7.getValue(), _e6.getValue());
                }
    
            case 15:
                
                Map.Entry<String, TopicScores> _e8 = (Map.Entry<String, TopicScores>) o1;
                Map.Entry<String, TopicScores> _e9 = (Map.Entry<String, TopicScores>) o2;
                {
                    // A higher score comes first; equal scores fall back to question count, with
                    // the smaller count first.
                    double c1 = _e8.getValue().score;
                    double c2 =  _e9.getValue().score;
                    if(Double.compare(c1, c2) != 0){
        
                        return Double.compare(c2, c1);
                    }else{
        
                        return Integer.compare(_e8.getValue().questionCount, _e9.getValue().questionCount);
                    }
                }
                
            case 16:
                
                byte[] i16x = (byte[]) o1;
                byte[] i16y = (byte[]) o2;
    
                // Shorter arrays sort first. Arrays of equal length compare at the first differing
                // byte using Java's signed bytes, so {1, -1} precedes {1, 2} because -1 - 2 = -3.
                if(i16x.length == i16y.length){
    
                    for(int i = 0; i < i16x.length; i++){
                        if(i16x[i] != i16y[i]) {
                            return i16x[i] - i16y[i];
                        }
                    }
                    return 0;
                }
                
                return i16x.length - i16y.length;
            
            case 17:
               
                PointF[] pt1 = (PointF[]) o1;
                PointF[] pt2 = (PointF[]) o2;
                {
                    // Arrays are ordered ascending by the x of their first point only, so each
                    // array needs at least one point.
                    return Float.compare(pt1[0].x, pt2[0].x);
                }
                
            case 18:
                
                ExpressionTerm t1 = (ExpressionTerm) o1;
                ExpressionTerm t2 = (ExpressionTerm) o2;
                {
                    // Non-division terms come first, since Boolean.compare puts false before true.
                    // Ties go next to BaseSortOrder, then to degree when both terms are
                    // polynomial, and otherwise to the terms' string forms.
                    if(t1.IsDivision() != t2.IsDivision()){
        
                        return Boolean.compare(t1.IsDivision(), t2.IsDivision());
                    }else {
        
                        int o1Order = t1.BaseSortOrder();
                        int o2Order = t2.BaseSortOrder();
    
                        if (o1Order != o2Order) {
                   
                            return Integer.compare(o1Order, o2Order);
                        } else {
    
                            if (t1.IsPolynomial() && t2.IsPolynomial()) {
                                // Both terms are of equal precedence so if both are polynomial, degree is used to compare.
                                return Integer.compare(t1.Degree(), t2.Degree());
                            }else {
                               
                                // At this point, alphabetical sort is used.
                                return t1.toString().compareTo(t2.toString());
                            }
                        }
                    }
                }
    
            case 19:
            
                final ResultTable resultTable1 = (ResultTable) o1;
                final ResultTable resultTable2 = (ResultTable) o2;
                {
                    int sortMode = ResultHistoryActivity.DEFAULT_FLAG;
                    // A later entryDate sorts first, so the newest result is at the top.
                    return new Long(resultTable2.entryDate).compareTo(resultTable1.entryDate);
                }
                
            case 20:
               
                final ResultTable resultTable3 = (ResultTable) o1;
                final ResultTable resultTable4 = (ResultTable) o2;
                {
                    int sortMode = ResultHistoryActivity.DEFAULT_FLAG;
                    // Scores are truncated toward zero before comparing, so 7.9 and 7.2 both count
                    // as 7 and tie. Higher scores come first, and ties put the smaller
                    // totalTimeSpent first.
                    Integer score1 = new Double(resultTable3.totalScore).intValue();
                    Integer score2 = new Double(resultTable4.totalScore).intValue();
                    
                    return score1.equals(score2)?
                            resultTable3.totalTimeSpent - resultTable4.totalTimeSpent:
                            score2.compareTo(score1);
                }
                
            case 21:
                
                final ResultTable resultTable5 = (ResultTable) o1;
                final ResultTable resultTable6 = (ResultTable) o2;
                {
                    int sortMode = ResultHistoryActivity.DEFAULT_FLAG;
    
                    // The percentage is score * 100 / mark, truncated, and a zero mark gives 0; a
                    // score of 45 out of 60 yields 75. Higher percentages sort first.
                    Integer percent1 = new Double(resultTable5.totalMark == 0.0? 0: (resultTable5.totalScore * 100)/resultTable5.totalMark).intValue();
                    Integer percent2 = new Double(resultTable6.totalMark == 0.0? 0: (resultTable6.totalScore * 100)/resultTable6.totalMark).intValue();
                    
                    return percent1 == percent2?
                            resultTable5.totalTimeSpent - resultTable6.totalTimeSpent:
                            percent2.compareTo(percent1);
                }
            
            case 22:
           
                SvgElement _s7 = (SvgElement) o1;
                SvgElement _s8 = (SvgElement) o2;
                {
                    // A lower zIndex sorts first, so elements with higher values come later in the
                    // list.
                    return _s7.attributes.zIndex - _s8.attributes.zIndex;
                }
    
            case 23:
    
                Pair<Double, Integer> pm1 = (Pair<Double, Integer>) o1;
                Pair<Double, Integer> pm2 = (Pair<Double, Integer>) o2;
                {
                    // Only the Integer half decides, in ascending order; the Double half is
                    // ignored.
                    return pm1.second.compareTo(pm2.second);
                }
    
            case 24:
                
                PointRecord __p1 = (PointRecord) o1;
                PointRecord __p2 = (PointRecord) o2;
                {
                    // Sorts ascending by index.
                    return __p1.index - __p2.index;
                }
    
            case 25:
                
                PointRecord __f1 = (PointRecord) o1;
                PointRecord __f2 = (PointRecord) o2;
    
                {
                    // Sorts ascending by value. Float.compare gives NaN and -0.0 a fixed place
                    // rather than relying on primitive comparison.
                    return Float.compare(__f1.value, __f2.value);
                }
    
            case 26:
                
                NamedRecord __n1 = (NamedRecord) o1;
                NamedRecord __n2 = (NamedRecord) o2;
                {
                    // Higher score first, then name ascending, then label ascending.
                    int r = Integer.compare(__n2.score, __n1.score);
                    if(r == 0){
            
                        r = __n1.name.compareTo(__n2.name);
                        if(r == 0){
                    
                            r = __n1.label.compareTo(__n2.label);
                        }
                    }
                    return r;
                }
    
            case 27:
                
                NamedRecord __N1 = (NamedRecord) o1;
                NamedRecord __N2 = (NamedRecord) o2;
                {
                    // Every key here is descending: higher count first, then names and labels in
                    // reverse alphabetical order.
                    int r = Integer.compare(__N2.count, __N1.count);
    
                    if(r == 0){
                
                        r = __N2.name.compareTo(__N1.name);
                        if(r == 0){
                    
                            r = __N2.label.compareTo(__N1.label);
                        }
                    }
                    return r;
                }
    
            case 28:
                
                final AbstractMap.SimpleEntry<String, ListStatistics> entry3 = (AbstractMap.SimpleEntry<String, ListStatistics>) o1;
                final AbstractMap.SimpleEntry<String, ListStatistics> entry4 = (AbstractMap.SimpleEntry<String, ListStatistics>) o2;
                {
                    // Entries sort by their statistics' max value, largest first.
                    return Double.compare(entry4.getValue().max, entry3.getValue().max);
                }
            default:
    
                final AbstractMap.SimpleEntry<String, ListStatistics> entry5 = (AbstractMap.SimpleEntry<String, ListStatistics>) o1;
                final AbstractMap.SimpleEntry<String, ListStatistics> entry6 = (AbstractMap.SimpleEntry<String, ListStatistics>) o2;
                {
                    return Double.compare(entry6.getValue().max, entry5.getValue().max);
                }
        }
    }
    
    /**
     * Tells whether Integer.parseInt accepts the string: an optional sign followed by decimal
     * digits within int range.
     */
    private static boolean parsesAsInt(String s) {
        try {
            Integer.parseInt(s);
            return true;
        } catch (NumberFormatException nfe) {
            return false;
        }
    }
    
}
