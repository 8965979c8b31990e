package unnamed;

public class StudyPlanViewHolder {
}
