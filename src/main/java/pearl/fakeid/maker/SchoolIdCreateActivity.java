package pearl.fakeid.maker;

/** The school ID form: the institution ID form, whose photo comes back here from CropActivity. */
public class SchoolIdCreateActivity extends CollegeIdCreateActivity {
    {
        act = 5;
    }
}
