/*
 * Holds one squad row's name, image id and URL string for SquadAdapter.
 */
package app.sport.model;

public class SquadItem
{

    public String name;
    public String imageUrl;
    public int id;

    public SquadItem(String name, int logo, String imageUrl)
    {
        this.name = name;
        // The logo argument is stored as id. SquadAdapter loads getId() as the row image.
        this.id = logo;
        this.imageUrl = imageUrl;
    }

    public String getName()
    {
        return name;
    }

    public String getImageUrl()
    {
        return imageUrl;
    }

    public int getId()
    {
        return id;
    }
}
