/*
 * Holds one fixture's display data for MatchAdapter: the date, time, stadium and team names as
 * strings, and each team's logo as an int.
 */
package app.sport.model;

public class MatchItem
{
    public String time, date, stadium, homeTeam, awayTeam;
    /**
     * MatchAdapter passes these to Glide's load, which treats an int as a resource id.
     */
    public int homeLogo, awayLogo;

    // The third and fifth arguments are accepted but not stored.
    public MatchItem(String date, String time, String teamName, String stadium, String strRound, String homeTeam, int homeLogo, String awayTeam, int awayLogo)
    {
        // Mind the argument order: date comes before time, and each team name is followed directly
        // by its logo.
        this.time = time;
        this.date = date;
        this.stadium = stadium;
        this.homeTeam = homeTeam;
        this.homeLogo = homeLogo;
        this.awayTeam = awayTeam;
        this.awayLogo = awayLogo;
    }

    public String getTime()
    {
        return time;
    }

    public int getAwayLogo()
    {
        return awayLogo;
    }

    public int getHomeLogo()
    {
        return homeLogo;
    }

    public String getAwayTeam()
    {
        return awayTeam;
    }

    public String getDate()
    {
        return date;
    }

    public String getStadium()
    {
        return stadium;
    }

    public String getHomeTeam()
    {
        return homeTeam;
    }
}
